/*
 * Wraps a ResolverTask's iterator so it can be walked through the Iterator interface.
 */
package unnamed;

import java.util.Iterator;

/** Iterates the values of a resolver task. */
public final class ResolverIterator implements Iterator<Object> {
    private final Iterator<Object> inner;

    public ResolverIterator(ResolverTask task) {
        // The task's iterator is fetched once, so each instance can be walked only once.
        this.inner = task.iterator();
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }
}
