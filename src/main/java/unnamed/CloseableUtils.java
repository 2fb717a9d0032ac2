/*
 * Closes a resource after a failure by handing both to SuppressingCloser.closeAfterFailure.
 */
package unnamed;

import java.io.Closeable;

/** Closing after a failure. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        SuppressingCloser.closeAfterFailure(closeable, cause);
    }
}
