/*
 * Holds the remote config pieces: a fetch handler whose metadata lives in a private preferences
 * file, and separate caches for default and activated values.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The remote config: fetch handler, default, fetched and active values. */
public final class RemoteConfigClient {
    /**
     * A single thread, so tasks submitted to it run one at a time in submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final FetchHandler fetchHandler;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();

    public RemoteConfigClient(Context context) {
        this.fetchHandler = new FetchHandler(new FetchMetadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)), executor);
    }
}
