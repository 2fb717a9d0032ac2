package unnamed;

/** Text helpers. */
public final class TextMatching {
    private TextMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Index of ch in text from startIndex, or -1. */
    public static int indexOf(CharSequence text, char ch, int startIndex, int mask) {
        return text.toString().indexOf(ch, startIndex);
    }
}
