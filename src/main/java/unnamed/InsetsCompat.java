package unnamed;

import android.view.View;

/**
 * Window insets as the insets callbacks see them.
 */
public final class InsetsCompat {
    public final InsetsImpl impl;

    public InsetsCompat(InsetsImpl impl) {
        this.impl = impl;
    }

    /** Asks for a new dispatch of insets to the view. */
    public static void request(View view) {
        view.requestApplyInsets();
    }
}
