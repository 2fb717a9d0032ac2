package unnamed;

/** A stored key of the wrong length. */
public final class KeyFormatException extends Exception {
    public KeyFormatException() {
        super("Invalid key length");
    }
}
