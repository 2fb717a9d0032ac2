package unnamed;

/** Builds the client of an API; kind tells which. */
public final class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
