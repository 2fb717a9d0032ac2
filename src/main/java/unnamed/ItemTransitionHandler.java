package unnamed;

/**
 * Four hooks over x21 items and u21 states. mergeState receives the current and next states.
 */
public interface ItemTransitionHandler {
    x21 createItem(h31 source, int index);

    u21 mergeState(x21 item, u21 current, u21 next);

    void applyChange(x21 item, u21 state, Object value);

    u21 resolveValue(x21 item, Object key, int index, u21 next);
}
