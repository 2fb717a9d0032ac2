package unnamed;

/** Holds one ConfigSnapshot; reads and writes answer as tasks. */
public final class ConfigCache {
    private ConfigSnapshot snapshot;

    public final synchronized PendingTask get() {
        return TaskUtils.forResult(snapshot);
    }

    public final synchronized PendingTask put(ConfigSnapshot value) {
        snapshot = value;
        return TaskUtils.forResult(value);
    }
}
