/*
 * A ListenableFuture whose volatile value stays null while it is pending and is filled exactly
 * once by a compare-and-set. set, setException and cancel each wrap their outcome and race through
 * complete, and only the first of them wins. The winner runs afterDone, wakes threads blocked in
 * get through this object's monitor, then takes the listener stack and runs each node. addListener
 * pushes onto that stack until it sees the tombstone, and from then on runs the listener at once.
 * get unwraps the stored outcome, throwing for a cancellation or a failure.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed once by set, setException or cancel; listeners run on completion. */
public abstract class ResultFuture implements ListenableFuture {
    private static final FutureAtomics ATOMICS = new AtomicStateUpdater();
    /**
     * Marks a result set to null, because a null value means the future is still pending.
     */
    private static final Object NULL = new Object();
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private static final class Cancelled {
        final boolean interrupted;

        Cancelled(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }

    protected boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    protected boolean setException(Throwable cause) {
        return complete(new Failure(cause));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancelled(mayInterruptIfRunning));
    }

    private boolean complete(Object outcome) {
        // Fails when value is already non-null, so later calls to set, setException or cancel
        // return false and change nothing.
        if (!ATOMICS.casValue(this, null, outcome)) {
            return false;
        }
        afterDone();
        ATOMICS.takeWaiters(this);
        // notifyAll is called under the monitor that get waits on, after value is visible, so a
        // waiter either sees the value or is woken.
        synchronized (this) {
            notifyAll();
        }
        for (ListenerNode node = ATOMICS.takeListeners(this); node != null; node = node.next) {
            node.execute();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        ListenerNode node = new ListenerNode(listener, executor);
        ListenerNode head;
        // Retries the compare-and-set when another thread changed the head in the meantime.
        while ((head = listeners) != ListenerNode.TOMBSTONE) {
            node.next = head;
            if (ATOMICS.casListeners(this, head, node)) {
                return;
            }
        }
        // The head was the tombstone, so the listener runs at once rather than being queued.
        node.next = null;
        node.execute();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return outcome();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // For a 2-second timeout the deadline is now plus 2,000,000,000 ns. After a wakeup with
        // 1.5 s gone, 500,000,000 ns are left, and once nothing is left get throws.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                // A spurious or early wakeup loops back and rechecks both value and the time left.
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object outcome = value;
        if (outcome instanceof Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (outcome instanceof Failure) {
            // Wraps the cause given to setException.
            throw new ExecutionException(((Failure) outcome).cause);
        }
        // Turns the NULL marker back into the null that was passed to set.
        return outcome == NULL ? null : outcome;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancelled;
    }

    protected final boolean wasInterrupted() {
        Object outcome = value;
        // True only for a cancel(true), not for cancel(false) or any other outcome.
        return outcome instanceof Cancelled && ((Cancelled) outcome).interrupted;
    }

    /** Runs once, right after completion. */
    protected void afterDone() {
    }

    /** Describes a pending future; null when there is nothing to add. */
    protected String describe() {
        return null;
    }
}
