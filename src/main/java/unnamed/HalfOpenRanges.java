package unnamed;

/** Range helpers. */
public final class HalfOpenRanges {
    private HalfOpenRanges() {
    }

    /** The range from start up to end, end excluded. */
    public static HalfOpenIntRange until(int start, int end) {
        return new HalfOpenIntRange(start, end);
    }
}
