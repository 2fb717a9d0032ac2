package unnamed;

/**
 * A model loader's answer: the keys of the data and the fetcher that gets it.
 */
public final class LoadRequest {
    public final Hashable sourceKey;
    public final ResourceFetcher fetcher;

    public LoadRequest(Hashable sourceKey, ResourceFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
