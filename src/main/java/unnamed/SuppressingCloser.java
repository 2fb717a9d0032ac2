/*
 * Closes a resource while a failure is being handled. A null resource is skipped. Anything thrown
 * by close is added to the cause as suppressed, or dropped when the cause is null.
 */
package unnamed;

import java.io.Closeable;

/** Closes after a failure, keeping the first failure. */
public final class SuppressingCloser {
    private SuppressingCloser() {
    }

    public static void closeAfterFailure(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause != null) {
                cause.addSuppressed(t);
            }
        }
    }
}
