package unnamed;

/** Stands for a null value in a state holder. */
public final class Empty {
    public static final Sentinel INSTANCE = new Sentinel(3, "NULL");

    private Empty() {
    }
}
