package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Holds a feature flag, off until set. */
public final class FlagHolder {
    public static final AtomicBoolean FLAG = new AtomicBoolean();
}
