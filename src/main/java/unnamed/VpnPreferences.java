package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The service's persisted request: "requested", the reconnect "attempt" count and the "last_error". */
public final class VpnPreferences {
    public final SharedPreferences prefs;

    public VpnPreferences(Context context) {
        this.prefs = context.getSharedPreferences("vpn_service", Context.MODE_PRIVATE);
    }

    /** Clears the request, so nothing restarts the tunnel. */
    public void reset() {
        prefs.edit().remove("requested").remove("attempt").commit();
    }

    /** A verified connection starts the back-off over. */
    public void markConnected() {
        prefs.edit().putInt("attempt", 0).remove("last_error").apply();
    }

    public void recordFailure(String error) {
        prefs.edit().putInt("attempt", prefs.getInt("attempt", 0) + 1).putString("last_error", error).commit();
    }
}
