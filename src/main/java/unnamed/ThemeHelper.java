/*
 * Sets AppCompat's process-wide default night mode from the "dark_mode" boolean. The preferences
 * are opened once and cached in AppPrefs.prefs. With no stored key the mode follows the system;
 * true forces night and false forces day.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/** Applies the stored "dark_mode" choice of "app_sp" to every AppCompat activity. */
public final class ThemeHelper {
    public static void applyNightMode() {
        if (AppPrefs.prefs == null) {
            AppPrefs.prefs = AppContextProvider.getContext().getSharedPreferences("app_sp", Context.MODE_PRIVATE);
        }
        SharedPreferences prefs = AppPrefs.prefs;
        // This check runs before getBoolean, because its false default would otherwise force day
        // mode.
        if (!prefs.contains("dark_mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            return;
        }
        AppCompatDelegate.setDefaultNightMode(prefs.getBoolean("dark_mode", false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
