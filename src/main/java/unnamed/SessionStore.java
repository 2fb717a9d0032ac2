package unnamed;

/** Where session data is kept; defaultProvider makes a fresh session when the stored one is lost. */
public final class SessionStore {
    /** Makes a new session value from an optional previous one. */
    public interface Provider {
        Object create(Object previous);
    }

    public final Provider defaultProvider;

    public SessionStore(Provider defaultProvider) {
        this.defaultProvider = defaultProvider;
    }
}
