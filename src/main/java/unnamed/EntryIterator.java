/*
 * Walks a SlotEntries from index 0 upward, checking size() on each call so it sees the current
 * size, and throws NoSuchElementException once past the end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator {
    private final SlotEntries entries;
    private int index;

    public EntryIterator(SlotEntries entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment returns the entry at the current index, then advances past it.
        return entries.get(index++);
    }
}
