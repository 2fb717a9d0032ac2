/*
 * Implements the compare-and-set steps of FutureAtomics by locking on the ResultFuture, so each
 * compare and write of the listeners, value or waiters field runs as one step against other calls
 * on the same future. The cas methods compare by identity and write only on a match. The take
 * methods swap in the TOMBSTONE node and return what was there. putNext and putThread write waiter
 * fields without a lock.
 */
package unnamed;

public final class AtomicStateUpdater extends FutureAtomics {


    public AtomicStateUpdater() {
    }

    @Override
    public final boolean casListeners(ResultFuture future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            ListenerNode current = future.listeners;
            if (current != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(ResultFuture future, Object expect, Object update) {
        synchronized (future) {
            Object current = future.value;
            if (current != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(ResultFuture future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            WaiterNode current = future.waiters;
            if (current != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final ListenerNode takeListeners(ResultFuture future) {
        // If the list is already the tombstone, the field is left alone and the tombstone is
        // returned; otherwise a head A is replaced by TOMBSTONE and A is returned.
        ListenerNode result = ListenerNode.TOMBSTONE;
        synchronized (future) {
            ListenerNode current = future.listeners;
            if (current != result) {
                future.listeners = result;
            }
            result = current;
        }
        return result;
    }

    @Override
    public final WaiterNode takeWaiters(ResultFuture future) {
        WaiterNode result = WaiterNode.TOMBSTONE;
        synchronized (future) {
            WaiterNode current = future.waiters;
            if (current != result) {
                future.waiters = result;
            }
            result = current;
        }
        return result;
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
