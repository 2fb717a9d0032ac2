package unnamed;

public final class Bounds {
    private Bounds() {
    }

    /** Throws when offset and count do not fit in an array of the given size. */
    public static void checkRange(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
