package unnamed;

/** Settings for a JsonCodec; flags bit 0 keeps built adapters cached. */
public final class JsonCodecBuilder {
    public final int flags;

    public JsonCodecBuilder(int flags) {
        this.flags = flags;
    }
}
