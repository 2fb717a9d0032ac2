/*
 * A checked exception that carries only a message string.
 */
package unnamed;

public final class InitException extends Exception {
    public InitException(String message) {
        super(message);
    }
}
