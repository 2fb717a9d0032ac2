/*
 * Prefix test that, when ignoring case, compares the prefix-length region at offset 0 of the text.
 */
package unnamed;

public final class Strings {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
    }
}
