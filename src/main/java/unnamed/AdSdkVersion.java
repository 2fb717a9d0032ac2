/*
 * current() returns one shared instance holding the client version; the constructor can still make
 * others.
 */
package unnamed;

/** Version of the ad SDK client. */
public final class AdSdkVersion {
    private static final AdSdkVersion CURRENT = new AdSdkVersion(243799000);
    public final int version;

    public AdSdkVersion(int version) {
        this.version = version;
    }

    public static AdSdkVersion current() {
        return CURRENT;
    }
}
