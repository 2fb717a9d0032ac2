package unnamed;

import android.content.SharedPreferences;

/** Fetch settings and history kept in preferences. */
public final class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
