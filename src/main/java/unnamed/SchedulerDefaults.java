package unnamed;

/** The companion of TaskScheduler. */
public final class SchedulerDefaults {
}
