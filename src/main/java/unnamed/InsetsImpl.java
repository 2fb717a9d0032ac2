package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Reads the insets of a type mask (WindowInsets.Type bits, e.g. 647 bars and cutout, 8 the IME). */
public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public final EdgeInsets getInsets(int typeMask) {
        Insets value = insets.getInsets(typeMask);
        return new EdgeInsets(value.left, value.top, value.right, value.bottom);
    }
}
