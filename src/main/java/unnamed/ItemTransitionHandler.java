package unnamed;

/**
 * Four hooks over TransitionItem items and TransitionItemState states. mergeState receives the current and next states.
 */
public interface ItemTransitionHandler {
    TransitionItem createItem(TransitionItemSource source, int index);

    TransitionItemState mergeState(TransitionItem item, TransitionItemState current, TransitionItemState next);

    void applyChange(TransitionItem item, TransitionItemState state, Object value);

    TransitionItemState resolveValue(TransitionItem item, Object key, int index, TransitionItemState next);
}
