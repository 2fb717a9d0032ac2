package unnamed;

/** Turns a finished task, success or failure, into the next value. */
public interface ResultContinuation {
    Object onReportEnqueued(PendingTask task);
}
