package unnamed;

/** Range helpers. */
public final class IntRanges {
    private IntRanges() {
    }

    /** start up to end, end excluded. */
    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? new IntRange(0, -1) : new IntRange(start, end - 1);
    }
}
