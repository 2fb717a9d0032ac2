package unnamed;

/** A one-argument function. */
public interface mk0 {
    Object g(Object value);
}
