/*
 * Copies the fetch timeout and minimum fetch interval from the given settings into the client's
 * fetch metadata preferences, then returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Kind 1 stores the fetch settings in the client's metadata. */
public final class SettingsTask implements Callable {
    public final RemoteConfigClient client;
    public final int kind;
    public final RemoteConfigSettings settings;

    public SettingsTask(RemoteConfigClient client, int kind, RemoteConfigSettings settings) {
        this.client = client;
        this.kind = kind;
        this.settings = settings;
    }

    /**
     * commit writes synchronously, so both values are on disk when call returns. Because both go
     * in one edit, neither can be saved without the other.
     */
    @Override
    public final Object call() {
        ((FetchMetadata) client.fetchHandler.metadata).prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                .commit();
        return null;
    }
}
