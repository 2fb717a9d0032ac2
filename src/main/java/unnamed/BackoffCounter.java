package unnamed;

/** Counts attempts up to capacity. */
public final class BackoffCounter {
    public final int capacity;
    public int count;

    public BackoffCounter(int capacity) {
        this.capacity = capacity;
    }
}
