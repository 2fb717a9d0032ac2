package unnamed;

/** Result of storing the remote-config defaults: the snapshot now held as defaults. */
public final class DefaultsResult {
    public DefaultsResult(ConfigSnapshot snapshot) {
    }
}
