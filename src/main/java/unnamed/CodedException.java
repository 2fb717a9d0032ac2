package unnamed;

/** An error with a numeric code. */
public final class CodedException extends RuntimeException {
    public CodedException(int code, String message) {
        super(message);
    }
}
