package unnamed;

/** Thrown when a value can't be encoded. */
public final class pa0 extends RuntimeException {
    public pa0(String message) {
        super(message);
    }
}
