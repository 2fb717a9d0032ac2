package unnamed;

import java.util.Iterator;

/**
 * Ints from first to last (inclusive) by step; empty when step points away from last.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        // The last element actually reached: 1..10 by 4 ends at 9.
        this.last = step > 0 && first <= last ? last - Math.floorMod(last - first, step)
                : step < 0 && first >= last ? last + Math.floorMod(first - last, -step) : last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
