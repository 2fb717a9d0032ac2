package unnamed;

/**
 * Told when a generator's fetch has data or has failed.
 */
public interface FetcherCallback {
    void onDataFetcherReady(Hashable sourceKey, Object data, ResourceFetcher fetcher, int dataSource, Hashable attemptedKey);

    void onDataFetcherFailed(Hashable attemptedKey, Exception e, ResourceFetcher fetcher, int dataSource);
}
