package unnamed;

import java.util.Iterator;

/** An int range from first up to (not including) end. */
public final class HalfOpenIntRange implements Iterable<Integer> {
    public final int first;
    public final int end;

    public HalfOpenIntRange(int first, int end) {
        this.first = first;
        this.end = end;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new HalfOpenIntRangeIterator(first, end);
    }
}
