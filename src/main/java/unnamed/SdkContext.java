package unnamed;

/** The SDK-wide flag store. */
public final class SdkContext {
    public final Settings.Store flags;

    public SdkContext(Settings settings) {
        this.flags = settings.store;
    }
}
