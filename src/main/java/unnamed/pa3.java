package unnamed;

/** Receives a pair of flags from a finished check. */
public interface pa3 {
    void u(boolean first, boolean second);
}
