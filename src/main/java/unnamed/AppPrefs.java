package unnamed;

import android.content.SharedPreferences;

/** The app's "app_sp" preferences, opened on first use. */
public final class AppPrefs {
    public static SharedPreferences prefs;
}
