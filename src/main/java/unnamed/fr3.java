package unnamed;

/** The shared instance that gr3 holds. */
public final class fr3 {
}
