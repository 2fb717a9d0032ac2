package unnamed;

/** The app's single remote config client, made on first use. */
public final class RemoteConfigHolder {
    public static final LazyHolder remoteConfig = new LazyHolder(() -> new RemoteConfigClient(AppContextProvider.getContext()));
}
