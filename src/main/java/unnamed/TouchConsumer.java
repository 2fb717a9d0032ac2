package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public final int mode;

    public TouchConsumer(int mode) {
        this.mode = mode;
    }

    // Mode 0 consumes every touch event; any other mode lets it pass through.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                // Returning true keeps the view's own onTouchEvent from running, so its clicks and
                // scrolling never fire.
                return true;
            default:
                return false;
        }
    }
}
