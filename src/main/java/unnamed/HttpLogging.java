/*
 * Holds one shared java.util.logging Logger named for the HTTP client.
 */
package unnamed;

import java.util.logging.Logger;

public final class HttpLogging {
    public static final Logger logger = Logger.getLogger("unnamed.HttpClient");

    private HttpLogging() {
    }
}
