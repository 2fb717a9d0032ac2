package unnamed;

import android.content.res.Resources;

/**
 * Tells whether system bars count as dark: DARK (also INSTANCE) always, LIGHT never.
 */
public final class DarkModeDetector {
    public static final DarkModeDetector DARK = new DarkModeDetector(true);
    public static final DarkModeDetector INSTANCE = DARK;
    public static final DarkModeDetector LIGHT = new DarkModeDetector(false);
    public final boolean dark;

    private DarkModeDetector(boolean dark) {
        this.dark = dark;
    }

    public boolean isDark(Resources resources) {
        return dark;
    }
}
