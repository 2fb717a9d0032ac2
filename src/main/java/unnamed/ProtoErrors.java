/*
 * Throws InvalidBufferException from methods that declare no checked exception, by throwing it
 * through a generic type parameter.
 */
package unnamed;

/** Raises wire-format errors from methods that declare no checked exception. */
public final class ProtoErrors {
    private ProtoErrors() {
    }

    /**
     * Both recursion-limit variants fail the same way, with the given message.
     */
    public static void throwRecursionLimit(String message) {
        fail(message);
    }

    public static void throwRecursionLimitStrict(String message) {
        fail(message);
    }

    public static void fail(String message) {
        // Fixing T to RuntimeException lets the exception pass without a throws clause; erasure
        // turns the cast into a no-op at run time.
        ProtoErrors.<RuntimeException>sneakyThrow(new InvalidBufferException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
