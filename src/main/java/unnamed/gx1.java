package unnamed;

/** Text helpers. */
public final class gx1 {
    private gx1() {
    }

    public static boolean A(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Index of ch in text from startIndex, or -1. */
    public static int E(CharSequence text, char ch, int startIndex, int mask) {
        return text.toString().indexOf(ch, startIndex);
    }
}
