package unnamed;

/** A request body: its media type and its first byteCount bytes of data. */
public final class RequestBodies {
    public final String mediaType;
    public final int byteCount;
    public final byte[] data;

    public RequestBodies(String mediaType, int byteCount, byte[] data) {
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.data = data;
    }
}
