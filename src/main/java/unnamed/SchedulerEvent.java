package unnamed;

/** An event a scheduler dispatches. */
public interface SchedulerEvent {
}
