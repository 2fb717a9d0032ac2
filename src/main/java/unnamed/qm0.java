package unnamed;

/** Range helpers. */
public final class qm0 {
    private qm0() {
    }

    /** The range from start up to end, end excluded. */
    public static ft0 m(int start, int end) {
        return new ft0(start, end);
    }
}
