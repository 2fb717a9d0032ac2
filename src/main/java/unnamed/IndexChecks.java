package unnamed;

public final class IndexChecks {
    private IndexChecks() {
    }

    /** Checks that index is a valid position (0..size) in a sequence of the given size. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
