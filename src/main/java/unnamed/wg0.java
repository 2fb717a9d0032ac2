package unnamed;

/** Receives each value of a flow. */
public interface wg0 {
    Object h(Object value, cv continuation);
}
