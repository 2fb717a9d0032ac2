package unnamed;

/** A queued value with the time it was added. */
public final class TimedEntry {
    public final long timestamp;
    public final Object value;

    public TimedEntry(long timestamp, Object value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
