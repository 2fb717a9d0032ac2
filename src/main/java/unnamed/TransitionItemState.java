package unnamed;

/** An item state in a transition. */
public final class TransitionItemState {
}
