/*
 * Holds the shared default charset, UTF-8, in a class that cannot be instantiated.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The default text encoding. */
public final class TextEncodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextEncodings() {
    }
}
