package unnamed;

import java.io.IOException;

/** A stored file that could not be read back. */
public final class CorruptionCause extends IOException {
    public CorruptionCause(String message, Throwable cause) {
        super(message, cause);
    }
}
