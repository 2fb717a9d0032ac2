package unnamed;

/** The state of a chain with nothing in it. */
public enum EmptyState {
    INSTANCE
}
