/*
 * Static CharSequence helpers that trim and test for blankness using Character.isWhitespace,
 * search for a character or substring, and cut the port off a host:port endpoint. containsAny goes
 * through indexOf. indexOf converts the text to a String and clamps a negative start to zero.
 * Case-insensitive contains scans with regionMatches, while the case-sensitive path uses
 * String.contains.
 */
package unnamed;

/**
 * Text helpers: whitespace trimming and blank tests use Character.isWhitespace.
 */
public final class TextUtils2 {
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        // The start index moves forward past whitespace first, then the end index moves back.
        // Example: "  ab " ends with start 2 and end 3, giving "ab". All-whitespace or empty text
        // leaves start past end, so the result is empty.
        while (start <= end) {
            boolean match = Character.isWhitespace(text.charAt(!startFound ? start : end));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!match) {
                break;
            } else {
                end--;
            }
        }
        return text.subSequence(start, end + 1);
    }

    /**
     * Empty text counts as blank, because the loop finds no non-whitespace character.
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || isBlank(text);
    }

    public static boolean containsAny(CharSequence text, char c) {
        return indexOf(text, c, 0, 2) >= 0;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.toString().contains(other);
        }
        String a = text.toString();
        String b = other.toString();
        // Each start index where b still fits is tried. An empty other matches at index 0, so the
        // method returns true, as String.contains does.
        for (int i = 0; i + b.length() <= a.length(); i++) {
            if (a.regionMatches(true, i, b, 0, b.length())) {
                return true;
            }
        }
        return false;
    }

    /** The index of c from startIndex, or -1; mask is the unused default-argument mask. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        // A negative start is treated as 0. A start past the end makes String.indexOf return -1.
        return text.toString().indexOf(c, Math.max(startIndex, 0));
    }

    /** The text before the last ':' ("10.0.0.1:51820" gives "10.0.0.1"), or the whole text. */
    public static String hostOf(String endpoint) {
        // Only the last colon splits, so "a:b:80" gives "a:b". Text without a colon is returned as
        // it is.
        int colon = endpoint.lastIndexOf(':');
        return colon == -1 ? endpoint : endpoint.substring(0, colon);
    }
}
