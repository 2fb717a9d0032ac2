package unnamed;

/** Work configuration: how many jobs the schedulers may hold at once. */
public final class WorkConfig {
    public int maxSchedulerLimit = 20;
}
