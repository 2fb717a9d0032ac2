/*
 * Fails by throwing a RuntimeException with the given message.
 */
package unnamed;

public final class ErrorThrower {
    private ErrorThrower() {
    }

    public static void fail(String message) {
        throw new RuntimeException(message);
    }
}
