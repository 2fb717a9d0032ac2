// Stand-in for the Google Mobile Ads runtime (not served): delivers ad results on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AdRuntime {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdRuntime() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** The ad service's answer to an ad unit id: null when it can serve it, else the error. */
    public static String checkAdUnit(String adUnitId) {
        return adUnitId == null || adUnitId.trim().isEmpty() ? "Invalid ad unit ID" : null;
    }
}
