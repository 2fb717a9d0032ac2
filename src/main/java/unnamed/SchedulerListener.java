package unnamed;

/** Told of a dispatched event. */
public interface SchedulerListener {
}
