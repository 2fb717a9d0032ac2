/*
 * Throws on broken state, either IllegalStateException with or without a message or
 * NoSuchElementException; each method always throws.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Assertions {
    private Assertions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failIllegalState() {
        throw new IllegalStateException();
    }

    public static void failNoSuchElement() {
        throw new NoSuchElementException();
    }
}
