package unnamed;

/** Builds the client of an API; kind tells which. */
public final class ClientFactory {
    public ClientFactory(int kind) {
    }
}
