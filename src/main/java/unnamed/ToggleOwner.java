package unnamed;

/** Owns a ToggleState. */
public final class ToggleOwner {
    public final ToggleState state = new ToggleState();
}
