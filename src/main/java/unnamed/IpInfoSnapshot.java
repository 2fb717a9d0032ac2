package unnamed;

/** The connection state and exit IP that the shown IP details belong to. */
public final class IpInfoSnapshot {
    public final ConnectionState state;
    public final String ip;

    public IpInfoSnapshot(ConnectionState state, String ip) {
        this.state = state;
        this.ip = ip;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IpInfoSnapshot && state == ((IpInfoSnapshot) other).state && java.util.Objects.equals(ip, ((IpInfoSnapshot) other).ip);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(state, ip);
    }
}
