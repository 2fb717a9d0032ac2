package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** The range from start up to but not including end. */
    public static IndexRange create(int start, int end) {
        return new IndexRange(start, end - 1, 1);
    }
}
