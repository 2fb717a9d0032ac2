package unnamed;

/** Holds the backend a tunnel stream releases on close. */
public final class TunnelHolder {
    public final Object backend;

    public TunnelHolder(TunnelBackend backend) {
        this.backend = backend;
    }
}
