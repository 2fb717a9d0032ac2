package unnamed;

import android.view.Window;

/** API 35+: the IME is shown only once the target view has focus in its window. */
public final class WindowControllerApi35 extends WindowControllerApi30 {
    public WindowControllerApi35(Window window, KeyboardTarget target) {
        super(window, target);
    }

    @Override
    public void showKeyboard() {
        if (window.getCurrentFocus() == null) {
            target.view.requestFocus();
        }
        super.showKeyboard();
    }
}
