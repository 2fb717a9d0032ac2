package unnamed;

/** What a helper works on. */
public interface HelperTarget {
}
