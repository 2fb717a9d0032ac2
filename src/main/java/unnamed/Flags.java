package unnamed;

public final class Flags {
    public static final Flag RTB_FACTORY_ENABLED = Flag.ofBoolean("gads:rtb_adapter_factory:enabled", false);
    /** Debug builds skip the consent request. */
    public static boolean debugMode;

    private Flags() {
    }
}
