package unnamed;

/** Version of the ad SDK client. */
public final class AppConfig2 {
    private static final AppConfig2 CURRENT = new AppConfig2(243799000);
    public final int version;

    public AppConfig2(int version) {
        this.version = version;
    }

    public static AppConfig2 current() {
        return CURRENT;
    }
}
