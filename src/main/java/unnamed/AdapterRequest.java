package unnamed;

/** A request for a signal adapter of one ad format. */
public final class AdapterRequest {
    public final String format;

    public AdapterRequest(String format) {
        this.format = format;
    }
}
