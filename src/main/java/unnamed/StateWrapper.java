package unnamed;

/** Holds one value that may be replaced. */
public final class StateWrapper {
    public volatile Object value;

    public StateWrapper(Object value) {
        this.value = value;
    }
}
