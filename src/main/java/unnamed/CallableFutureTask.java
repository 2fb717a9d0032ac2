/*
 * A runnable future whose work lives in a Runner wrapping the given Callable. run executes that
 * runner at most once and then clears it. afterDone cancels a still-present runner when the future
 * was interrupted. The no-argument constructor leaves the runner null, so run then does nothing.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends ResultFuture implements RunnableFuture {
    /**
     * Volatile because run and afterDone may clear it from other threads; each method reads it
     * once into a local.
     */
    public volatile Runner runner;

    public CallableFutureTask(Callable callable) {
        this.runner = new CallableRunner(this, callable);
    }

    @Override
    public final void afterDone() {
        if (wasInterrupted()) {
            Runner runner = this.runner;
            if (runner != null) {
                runner.cancel();
            }
        }
        // Clearing the runner makes a later run a no-op and drops the reference to the Callable.
        this.runner = null;
    }

    @Override
    public final String describe() {
        Runner runner = this.runner;
        if (runner == null) {
            return super.describe();
        }
        String strValueOf = String.valueOf(runner);
        // The extra 7 characters cover the 6 of "task=[" and the closing bracket.
        StringBuilder sb = new StringBuilder(strValueOf.length() + 7);
        sb.append("task=[");
        sb.append(strValueOf);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final void run() {
        Runner runner = this.runner;
        if (runner != null) {
            runner.run();
        }
        this.runner = null;
    }

    public CallableFutureTask() {}
}
