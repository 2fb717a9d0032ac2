package unnamed;

import android.view.View;

/** The view whose window takes the soft keyboard. */
public final class KeyboardTarget {
    public final View view;

    public KeyboardTarget(View view) {
        this.view = view;
    }
}
