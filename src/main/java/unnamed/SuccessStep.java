package unnamed;

/** The next task to run on a task's successful result. */
public interface SuccessStep {
    PendingTask thenOnSuccess(Object result);
}
