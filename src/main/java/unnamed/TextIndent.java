/*
 * Exposes the Kotlin standard library's trimIndent to Java callers as a static method.
 */
package unnamed;

/** Kotlin's trimIndent. */
public final class TextIndent {
    private TextIndent() {
    }

    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
