package unnamed;

/** The engine's one tunnel, told apart by reference. */
public final class TunnelKey implements Tunnel {
    public final int id;

    public TunnelKey(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return "jellyvpn" + id;
    }
}
