/*
 * Shows and hides the soft keyboard through InputMethodManager for one window and one
 * KeyboardTarget. Subclasses for API 30 and 35 override these methods and use this path when they
 * cannot use the insets controller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard of a window through the input method manager. */
public class WindowControllerBase {
    public final Window window;
    public final KeyboardTarget target;

    public WindowControllerBase(Window window, KeyboardTarget target) {
        this.window = window;
        this.target = target;
    }

    public void showKeyboard() {
        // The keyboard opens for whichever view holds focus in the window, and for the target's
        // view only when nothing is focused.
        View view = window.getCurrentFocus() != null ? window.getCurrentFocus() : target.view;
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    public void hideKeyboard() {
        // Hiding always uses the target view's window token, whatever view holds focus.
        View view = target.view;
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
