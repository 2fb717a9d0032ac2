package unnamed;

/** The connection state and exit IP that the shown IP details belong to. */
public final class qc1 {
    public final ConnectionState state;
    public final String ip;

    public qc1(ConnectionState state, String ip) {
        this.state = state;
        this.ip = ip;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof qc1 && state == ((qc1) other).state && java.util.Objects.equals(ip, ((qc1) other).ip);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(state, ip);
    }
}
