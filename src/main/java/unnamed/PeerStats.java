package unnamed;

/** Bytes received from and sent to one peer. */
public final class PeerStats {
    public long rxBytes;
    public long txBytes;
}
