package unnamed;

/** A back-off counter of ConnectionState2; nothing reads it yet. */
public final class BackoffCounter {
    public BackoffCounter(int capacity) {
    }
}
