package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator over an int range; u tells whether another value follows. */
public final class gt0 implements Iterator<Integer> {
    public final int end;
    public int next;
    public boolean u;

    public gt0(int first, int end) {
        this.next = first;
        this.end = end;
        this.u = first < end;
    }

    public int nextInt() {
        if (!u) {
            throw new NoSuchElementException();
        }
        int value = next++;
        u = next < end;
        return value;
    }

    @Override
    public boolean hasNext() {
        return u;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
