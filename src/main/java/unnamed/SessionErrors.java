package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Heartbeat errors that end the session instead of being retried. */
public final class SessionErrors {
    public static final Set<String> FATAL_CODES = new HashSet<>(Arrays.asList("QUOTA_EXHAUSTED", "SESSION_ENDED", "SESSION_MISSING", "TUNNEL_DOWN"));

    private SessionErrors() {
    }
}
