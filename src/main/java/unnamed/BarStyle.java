package unnamed;

import android.content.res.Resources;

/**
 * One system bar's look: its scrim in light and dark mode, and nightMode 1 (light), 2 (dark) or
 * 0 (follow the detector).
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final DarkModeDetector detector;

    public BarStyle(int lightScrim, int darkScrim, int nightMode, DarkModeDetector detector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detector = detector;
    }

    public boolean isDark(Resources resources) {
        return nightMode == 0 ? detector.isDark(resources) : nightMode == 2;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
