package unnamed;

/** Per SlotState ordinal: 3 starts loading, 2 means loading already, 1 an ad is cached. */
public final class SlotStateSwitch {
    public static final int[] MAPPING = new int[SlotState.values().length];

    static {
        MAPPING[SlotState.EMPTY.ordinal()] = 3;
        MAPPING[SlotState.IN_LOADING.ordinal()] = 2;
        MAPPING[SlotState.LOADED.ordinal()] = 1;
    }

    private SlotStateSwitch() {
    }
}
