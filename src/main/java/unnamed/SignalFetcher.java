package unnamed;

/** A signal fetcher of one kind and the provider it reads. */
public final class SignalFetcher {
    public final int kind;
    public final SignalProvider provider;

    public SignalFetcher(int kind, SignalProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }
}
