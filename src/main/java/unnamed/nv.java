package unnamed;

public final class nv {
    private nv() {
    }

    /** The ordinal of a 1-based enum constant number. */
    public static int u(int value) {
        return Enums.ordinal(value);
    }
}
