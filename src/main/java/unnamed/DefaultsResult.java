package unnamed;

/** Result of storing the remote-config defaults: the snapshot now held as defaults. */
public final class DefaultsResult {
    public final ConfigSnapshot snapshot;

    public DefaultsResult(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
