package unnamed;

/** Keeps the latest payload. */
public final class PayloadHolder {
    public Payload payload;
}
