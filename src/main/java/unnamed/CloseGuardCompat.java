package unnamed;

import android.util.CloseGuard;

/** API 30+: a CloseGuard that reports a response body left open. */
public final class CloseGuardCompat {
    private CloseGuardCompat() {
    }

    public static CloseGuard create() {
        return new CloseGuard();
    }

    public static void open(CloseGuard guard) {
        guard.open("response.body().close()");
    }
}
