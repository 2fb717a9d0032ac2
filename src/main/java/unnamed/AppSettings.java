package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The proxy settings store: "enabled" and the "excluded" package set. */
public final class AppSettings {
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("proxy_settings", Context.MODE_PRIVATE);
        this.preferences = prefs;
    }
}
