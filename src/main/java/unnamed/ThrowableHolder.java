/*
 * Holds one throwable and rethrows it from every emit call, ignoring the value and continuation.
 */
package unnamed;

public final class ThrowableHolder implements ValueCollector {
    public final Throwable error;

    public ThrowableHolder(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            // If error is null, this throw raises NullPointerException instead.
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
