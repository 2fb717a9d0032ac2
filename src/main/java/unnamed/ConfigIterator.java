/*
 * Iterates a ConfigParser by delegating to the FilteringIterator it hands out; remove keeps
 * Iterator's default and throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/** Walks the items a ConfigParser keeps. */
public final class ConfigIterator implements Iterator<Object> {
    private final Iterator<Object> delegate;

    public ConfigIterator(ConfigParser parser) {
        this.delegate = parser.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
