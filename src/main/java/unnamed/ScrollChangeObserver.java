/*
 * Registers a scroll-changed listener on a view tree observer and records this object in the ad
 * services' attached list. The view is held only through a WeakReference, so being kept in that
 * list does not keep the view alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/** Attaches a listener to a view's tree observer, holding the view weakly. */
public final class ScrollChangeObserver {
    public final Object viewRef;
    public final ViewTreeObserver.OnScrollChangedListener listener;

    public ScrollChangeObserver(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.listener = listener;
    }

    public void attach(ViewTreeObserver observer) {
        observer.addOnScrollChangedListener(listener);
        AdServices.instance.observerRegistry.attached.add(this);
    }
}
