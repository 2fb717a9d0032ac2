package unnamed;

import android.view.View;

/** Installs an insets listener on a view and asks for insets if the view is already attached. */
public final class ViewInsets {
    public static void setInsetsListener(View view, InsetsListener listener) {
        ViewCache.entries.put(view, listener);
        view.setOnApplyWindowInsetsListener(listener);
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }
}
