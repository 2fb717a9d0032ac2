/*
 * Registers a global-layout listener on a view tree observer while holding the view only through a
 * WeakReference. attach also records this object in AdServices.instance.observerRegistry's
 * attached collection.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/** Attaches a listener to a view's tree observer, holding the view weakly. */
public final class GlobalLayoutObserver {
    public final Object viewRef;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutObserver(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The weak reference does not keep the view alive; stored as Object, so readers must cast
        // it back.
        this.viewRef = new WeakReference<>(view);
        this.listener = listener;
    }

    public void attach(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(listener);
        AdServices.instance.observerRegistry.attached.add(this);
    }
}
