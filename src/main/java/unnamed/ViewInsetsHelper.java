/*
 * Installs or removes a view's window-insets listener and records the callback in the weak
 * ViewStateRegistry map. Passing null removes both the registry entry and the listener.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    /** Routes the view's window insets through the callback; a null callback removes the listener. */
    public static void applyInsetsListener(View view, final InsetsCallback callback) {
        if (callback == null) {
            ViewStateRegistry.states.remove(view);
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        ViewStateRegistry.states.put(view, callback);
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // Each WindowInsets is wrapped for the callback, and the platform insets held by
                // the callback's result are returned to the view.
                return callback.onApplyInsets(v, new InsetsCompat(new InsetsImpl(insets))).impl.insets;
            }
        });
    }
}
