package unnamed;

import android.util.Log;

public final class AdLogger {
    public static int logLevel = Log.WARN;

    private AdLogger() {
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
