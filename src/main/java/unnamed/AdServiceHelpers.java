package unnamed;

/** The ad service's shared helpers. */
public final class AdServiceHelpers {
    public static final AdServiceHelpers INSTANCE = new AdServiceHelpers();
    public final AdDebugDialogs dialogHelper = new AdDebugDialogs();

    private AdServiceHelpers() {
    }
}
