/*
 * Yields first, first+1 and so on up to end-1; with first 2 and end 4 it gives 2, then 3, then
 * stops. It is empty when first is not below end. hasMore is computed ahead of each call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator over an int range; u tells whether another value follows. */
public final class HalfOpenIntRangeIterator implements Iterator<Integer> {
    public final int end;
    public int next;
    public boolean hasMore;

    public HalfOpenIntRangeIterator(int first, int end) {
        this.next = first;
        this.end = end;
        this.hasMore = first < end;
    }

    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        // next never passes end, so it cannot overflow.
        int value = next++;
        hasMore = next < end;
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        // Boxes the result of nextInt and throws the same way when the range is done.
        return nextInt();
    }
}
