/*
 * Declares the atomic operations a ResultFuture uses on its listener list, value and waiter list,
 * plus setters for a WaiterNode's next link and thread, so subclasses choose how the atomics are
 * done.
 */
package unnamed;

/** Compare-and-swap operations on a future's fields. */
public abstract class FutureAtomics {
    /**
     * By the usual compare-and-swap contract, this returns whether the field still held the
     * expected value and was updated.
     */
    public abstract boolean casListeners(ResultFuture future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(ResultFuture future, Object expect, Object update);

    public abstract boolean casWaiters(ResultFuture future, WaiterNode expect, WaiterNode update);

    public abstract ListenerNode takeListeners(ResultFuture future);

    public abstract WaiterNode takeWaiters(ResultFuture future);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract void putThread(WaiterNode waiter, Thread thread);
}
