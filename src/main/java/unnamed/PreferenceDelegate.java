/*
 * Reads one string setting from a private shared-preferences file chosen at construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A string setting kept in the app's shared preferences. */
public final class PreferenceDelegate {
    /**
     * Declared as Object, so get casts it back to SharedPreferences on each call.
     */
    public final Object preferences;
    public final String key;

    public PreferenceDelegate(Context context, String file, String key) {
        this.preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        this.key = key;
    }

    public String get(String defaultValue) {
        return ((SharedPreferences) preferences).getString(key, defaultValue);
    }
}
