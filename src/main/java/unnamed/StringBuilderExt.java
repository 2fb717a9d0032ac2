/*
 * Joins a prefix and a value. The value parameter comes first in the signature but is appended
 * second.
 */
package unnamed;

public final class StringBuilderExt {
    private StringBuilderExt() {
    }

    /** Returns prefix followed by the value. */
    public static String concat(Object value, String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }
}
