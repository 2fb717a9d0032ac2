/*
 * Yields a range's ints as boxed Integers, skipping offset steps from range.first. It follows the
 * direction of the step and stops at range.last, inclusive.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The ints of a range, from the given offset on. */
public final class IntSource implements Iterable<Object> {
    public final int offset;
    public final IndexRange range;

    public IntSource(int offset, IndexRange range) {
        this.offset = offset;
        this.range = range;
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            // For example, first 0, step 2 and offset 3 start at 6.
            private int next = range.first + offset * range.step;

            @Override
            public boolean hasNext() {
                // A positive step runs upward to last and a negative one downward, both inclusive.
                return range.step > 0 ? next <= range.last : next >= range.last;
            }

            @Override
            public Object next() {
                // Calling next past the end throws NoSuchElementException instead of going beyond
                // last.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int value = next;
                next += range.step;
                return value;
            }
        };
    }
}
