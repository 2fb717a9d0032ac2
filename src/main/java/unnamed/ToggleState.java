package unnamed;

/** A flag that is set once and consumed once. */
public final class ToggleState {
    private boolean set;
    private boolean consumed;

    public final synchronized boolean isSet() {
        return set;
    }

    public final synchronized boolean isConsumed() {
        return consumed;
    }
}
