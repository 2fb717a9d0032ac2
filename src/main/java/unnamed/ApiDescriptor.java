package unnamed;

/** Names a Play services API with the factory and key of its client. */
public final class ApiDescriptor {
    public final String name;
    public final ClientFactory factory;
    public final Object key;

    public ApiDescriptor(String name, ClientFactory factory, Object key) {
        this.name = name;
        this.factory = factory;
        this.key = key;
    }
}
