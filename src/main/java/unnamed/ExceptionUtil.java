/*
 * Throws IllegalArgumentException whose message is the prefix, the class, then the suffix.
 */
package unnamed;

public final class ExceptionUtil {
    public static void throwUnhandledClass(String prefix, Class type, String suffix) {
        throw new IllegalArgumentException(prefix + type + suffix);
    }
}
