package unnamed;

/** An item whose state moves through transitions. */
public final class TransitionItem {
}
