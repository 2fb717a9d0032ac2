package unnamed;

import java.util.Iterator;

/** An int range from first up to (not including) end. */
public final class ft0 implements Iterable<Integer> {
    public final int first;
    public final int end;

    public ft0(int first, int end) {
        this.first = first;
        this.end = end;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new gt0(first, end);
    }
}
