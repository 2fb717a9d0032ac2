package unnamed;

import java.util.Set;

/** How to schedule one priority: the first delay, the longest delay and the required flags. */
public final class Policy {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<Flag> flags;

    public Policy(long delta, long maxAllowedDelay, Set<Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
