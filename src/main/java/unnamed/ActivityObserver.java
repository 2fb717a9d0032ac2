/*
 * Registers itself on the activity's lifecycle as soon as it is made, then on each ON_STOP cancels
 * input events still queued on the window's decor view.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Watches the activity's lifecycle and drops pending input events when it stops. */
public final class ActivityObserver implements LifecycleEventObserver {
    public final CompatActivity activity;

    public ActivityObserver(CompatActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP && activity.getWindow() != null) {
            // peekDecorView returns null instead of creating the decor when none exists yet, hence
            // the check.
            View decor = activity.getWindow().peekDecorView();
            if (decor != null) {
                decor.cancelPendingInputEvents();
            }
        }
    }
}
