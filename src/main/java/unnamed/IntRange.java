package unnamed;

/**
 * A closed int range, stepped by one unless another step is given.
 */
public final class IntRange extends IntProgression {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
