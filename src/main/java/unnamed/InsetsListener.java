package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a view by the system bars and display cutout; with withIme the bottom also clears the
 * keyboard.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final boolean withIme;

    public InsetsListener(boolean withIme) {
        this.withIme = withIme;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        int bottom = bars.bottom;
        if (withIme) {
            bottom = Math.max(bottom, insets.getInsets(WindowInsets.Type.ime()).bottom);
        }
        view.setPadding(bars.left, bars.top, bars.right, bottom);
        return insets;
    }
}
