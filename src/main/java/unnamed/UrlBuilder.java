/*
 * Resolves input against an optional base with java.net.URL and rethrows MalformedURLException as
 * IllegalArgumentException. A null base means input must be absolute. build returns null before
 * any parse.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/** Resolves a URL text against an optional base. */
public final class UrlBuilder {
    private URL url;

    public UrlBuilder parse(URL base, String input) {
        try {
            url = new URL(base, input);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid URL: " + input, e);
        }
        return this;
    }

    public URL build() {
        return url;
    }
}
