package unnamed;

/** The matcher a split trims token ends with. */
public interface Callback {
}
