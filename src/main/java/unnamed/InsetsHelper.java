/*
 * Asks a view to have its window insets dispatched again, through InsetsCompat.
 */
package unnamed;

import android.view.View;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void requestInsets(View view) {
        InsetsCompat.request(view);
    }
}
