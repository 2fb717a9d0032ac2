/*
 * On API 30 and later, shows and hides the IME through the window's WindowInsetsController. When
 * the window has no controller, it falls back to the input-method-manager path of
 * WindowControllerBase.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** API 30+: the window's insets controller shows and hides the IME. */
public class WindowControllerApi30 extends WindowControllerBase {
    public WindowControllerApi30(Window window, KeyboardTarget target) {
        super(window, target);
    }

    @Override
    public void showKeyboard() {
        WindowInsetsController controller = window.getInsetsController();
        // A window can return no insets controller, so that case uses the base class path instead
        // of failing.
        if (controller == null) {
            super.showKeyboard();
            return;
        }
        controller.show(WindowInsets.Type.ime());
    }

    @Override
    public void hideKeyboard() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) {
            super.hideKeyboard();
            return;
        }
        controller.hide(WindowInsets.Type.ime());
    }
}
