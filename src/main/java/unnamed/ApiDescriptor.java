package unnamed;

/** Names a Play services API with the factory and key of its client. */
public final class ApiDescriptor {
    public final String name;

    public ApiDescriptor(String name, ClientFactory factory, Object key) {
        this.name = name;
    }
}
