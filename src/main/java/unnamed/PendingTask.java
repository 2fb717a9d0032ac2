/*
 * A task that completes once. setResult or setException completes it, and then the actions queued
 * by whenComplete run on their executors. continueWithTask and onSuccessTask each return a new
 * task. That task is completed, through completeFrom, from the task their callback yields. The
 * object's monitor guards all state, and queued actions run outside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task that completes once, with a result or an exception, then runs what waits on it. */
public class PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;
    /**
     * Actions queued before completion. Each one wraps the caller's executor, and the list is
     * emptied on completion.
     */
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        List<Runnable> actions;
        synchronized (this) {
            if (this.complete) {
                // A second completion fails, so a task can never change from a result to an
                // exception.
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            // The actions are copied and cleared under the lock and run after it is released.
            actions = new ArrayList<>(this.waiting);
            this.waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!this.complete) {
                this.waiting.add(() -> executor.execute(action));
                return;
            }
        }
        // The task is already complete, so the action goes to the executor at once.
        executor.execute(action);
    }

    private void completeFrom(PendingTask source) {
        // Runnable::run executes the copy step on whichever thread completes source.
        source.whenComplete(Runnable::run, () -> {
            if (source.isSuccessful()) {
                setResult(source.result);
            } else {
                setException(source.exception);
            }
        });
    }

    /** Once this task is done, runs continuation on executor; the task it gives completes the returned one. */
    public PendingTask continueWithTask(Executor executor, ResultContinuation continuation) {
        PendingTask next = new PendingTask();
        whenComplete(executor, () -> {
            try {
                // If the continuation returns something that is not a PendingTask, the cast fails.
                // If it returns null, completeFrom fails. In both cases the catch records the
                // exception on next.
                next.completeFrom((PendingTask) continuation.onReportEnqueued(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Like continueWithTask, but a failure passes straight on and step sees only a result. */
    public PendingTask onSuccessTask(Executor executor, SuccessStep step) {
        PendingTask next = new PendingTask();
        whenComplete(executor, () -> {
            if (!isSuccessful()) {
                // A failure skips step and passes the same exception on.
                next.setException(getException());
                return;
            }
            try {
                next.completeFrom(step.thenOnSuccess(getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public synchronized boolean isSuccessful() {
        return this.complete && this.exception == null;
    }

    public synchronized Exception getException() {
        return this.exception;
    }

    public synchronized Object getResult() {
        if (!this.complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (this.exception != null) {
            // A failed task throws its exception wrapped in a RuntimeException instead of
            // returning a result.
            throw new RuntimeException(this.exception);
        }
        return this.result;
    }
}
