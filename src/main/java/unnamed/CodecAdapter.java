package unnamed;

/** A configured, started media codec. */
public interface CodecAdapter {
    void release();
}
