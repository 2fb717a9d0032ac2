package unnamed;

/** Loading state of an ad slot. */
public enum SlotState {
    EMPTY, IN_LOADING, LOADED
}
