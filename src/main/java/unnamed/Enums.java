package unnamed;

public final class Enums {
    private Enums() {
    }

    /** Turns a 1-based enum constant number into its ordinal. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
