package unnamed;

/** Shared mutable state. */
public final class StateData {
}
