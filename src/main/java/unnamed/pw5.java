package unnamed;

/** Supplies one value on each d() call. */
public interface pw5 {
    Object d();
}
