/*
 * Iterates from first to last by step and stops on an exact match with last. It expects last to be
 * a reachable element, as IntProgression computes it. For example, 1..9 by 4 yields 1, 5, 9.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator<Integer> {
    public final int step;
    public final int finalElement;
    public boolean hasMore;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        // An empty progression starts at last with hasMore false.
        this.nextValue = hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    public int nextInt() {
        int value = nextValue;
        // Stopping on equality with finalElement, rather than comparing past it, keeps the last
        // step from overflowing near Integer.MAX_VALUE.
        if (value != finalElement) {
            nextValue += step;
        } else {
            // A call after the end, or on an empty progression, throws here.
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
