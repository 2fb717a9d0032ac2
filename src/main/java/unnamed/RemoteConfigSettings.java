package unnamed;

/** Fetch settings: timeout and minimum interval between fetches, in seconds. */
public final class RemoteConfigSettings {
    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchIntervalSeconds = 43200L;

    public RemoteConfigSettings() {
    }

    public RemoteConfigSettings(int unused) {
    }
}
