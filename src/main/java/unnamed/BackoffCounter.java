package unnamed;

/** Counts attempts up to capacity. */
public final class BackoffCounter {
    public BackoffCounter(int capacity) {
    }
}
