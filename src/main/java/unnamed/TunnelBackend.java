package unnamed;

/** A tunnel resource a stream holds open. */
public interface TunnelBackend {
    void release();
}
