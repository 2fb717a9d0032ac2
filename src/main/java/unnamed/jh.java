package unnamed;

public final class jh {
    private jh() {
    }

    /** Checks that index is a valid position (0..size) in a sequence of the given size. */
    public static int j(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
