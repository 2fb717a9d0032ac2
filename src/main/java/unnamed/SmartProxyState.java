/*
 * Reads and writes the smart routing switch in its own preferences file. The switch reads as on
 * only when both the API level and the stored value allow it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/** Smart routing ("bypass_cn" in "ip_routing", on by default); it works from API 33. */
public final class SmartProxyState {
    public final SharedPreferences prefs;

    public SmartProxyState(Context context) {
        this.prefs = context.getSharedPreferences("ip_routing", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        // Below API 33 this returns false whatever is stored, and the stored choice stays
        // unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && prefs.getBoolean("bypass_cn", true);
    }

    public void setEnabled(boolean enabled) {
        // apply updates memory at once and writes to disk later, so the next isEnabled already
        // sees the new value.
        prefs.edit().putBoolean("bypass_cn", enabled).apply();
    }
}
