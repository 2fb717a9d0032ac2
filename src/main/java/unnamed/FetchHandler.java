package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

/** What a fetch needs: stored metadata, extra request headers, the fetched cache and its executor. */
public final class FetchHandler {
    public final Object metadata;
    public final Object customHeaders = new HashMap();
    public final Object fetchedCache = new ConfigCache();
    public final Object executor;

    public FetchHandler(FetchMetadata metadata, Executor executor) {
        this.metadata = metadata;
        this.executor = executor;
    }
}
