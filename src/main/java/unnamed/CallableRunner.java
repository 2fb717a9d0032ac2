/*
 * Runs a callable for a CallableFutureTask and records the running thread so that cancel can
 * interrupt it.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Runs a callable once and completes its task with the result or failure. */
public final class CallableRunner implements Runner {
    private final CallableFutureTask task;
    private final Callable callable;
    private volatile Thread thread;

    public CallableRunner(CallableFutureTask task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        // Skipped when the task is already done, so the callable does not run.
        if (task.isDone()) {
            return;
        }
        thread = Thread.currentThread();
        try {
            task.set(callable.call());
        } catch (Throwable t) {
            task.setException(t);
        } finally {
            // Cleared afterwards so that a later cancel does not interrupt whatever the thread
            // runs next.
            thread = null;
        }
    }

    @Override
    public void cancel() {
        Thread running = thread;
        if (running != null) {
            running.interrupt();
        }
    }

    @Override
    public String toString() {
        return String.valueOf(callable);
    }
}
