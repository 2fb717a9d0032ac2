package unnamed;

import java.io.IOException;

/** Thrown when wire-format input is malformed or truncated. */
public class InvalidBufferException extends IOException {
    public InvalidBufferException(String message) {
        super(message);
    }
}
