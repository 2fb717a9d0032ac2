/*
 * Lazy iterator over a ConfigParser's items that yields only items whose predicate result equals
 * keepMatching, so keepMatching false skips the matching items. hasNext and next share the
 * three-state field and never compute more than one item ahead, and remove always throws because
 * the view is read-only.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {
    public Object nextItem;
    public final ConfigParser source;
    public final Iterator iterator;
    // -1: next item not computed yet, 0: no more items, 1: next item ready
    public int state;

    public FilteringIterator(ConfigParser source) {
        this.source = source;
        this.iterator = source.items.iterator();
        this.state = -1;
    }

    public final void computeNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // The Boolean result is unboxed, so the predicate must not return null.
            if (((Boolean) this.source.predicate.invoke(next)).booleanValue() == this.source.keepMatching) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state != 0) {
            Object item = this.nextItem;
            // Clearing nextItem drops the reference, and state -1 makes the next call look ahead
            // again.
            this.nextItem = null;
            this.state = -1;
            return item;
        }
        ErrorReporter.reportNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
