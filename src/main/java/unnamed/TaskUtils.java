package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Makes tasks: one completed with a value, or one that runs a callable on an executor. */
public final class TaskUtils {
    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    public static PendingTask call(Callable callable, Executor executor) {
        PendingTask task = new PendingTask();
        executor.execute(new DispatchRunnable(task, 3, callable));
        return task;
    }
}
