package unnamed;

import java.util.concurrent.Executor;

/** Runs ad tasks on an executor. */
public final class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    /** Resumes a suspended run: the value it was resumed with is its result. */
    public static Object runSuspending(TaskRunner runner, SuspendLambdaContinuation continuation) {
        continuation.label &= Integer.MAX_VALUE;
        continuation.firstState = runner;
        return continuation.result;
    }
}
