/*
 * On each touch-down, hides the soft keyboard for whichever view in the activity has focus, then
 * clears that focus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard and clears the focused field when a view outside it is touched. */
public final class KeyboardHideListener implements View.OnTouchListener {
    public final Activity activity;
    public final View view;

    public KeyboardHideListener(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts, so moving or lifting the finger does not repeat the work.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = activity.getCurrentFocus();
            // When nothing has focus, the touch is ignored.
            if (focused != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
                focused.clearFocus();
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its clicks
        // and scrolling.
        return false;
    }
}
