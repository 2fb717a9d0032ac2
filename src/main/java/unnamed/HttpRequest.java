/*
 * Freezes an HttpRequestBuilder: the URL is required, the headers are copied into a new
 * insertion-ordered map, and the URL and body objects are kept as given.
 */
package unnamed;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** A built request; later changes to the builder do not reach it. */
public final class HttpRequest {
    public final URL url;
    public final String method;
    public final Map<String, String> headers;
    public final RequestBodies body;

    public HttpRequest(HttpRequestBuilder builder) {
        // A missing URL fails here rather than later, when a call opens its connection.
        if (builder.url == null) {
            throw new IllegalStateException("url == null");
        }
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new LinkedHashMap<>(builder.headers);
        this.body = builder.body;
    }
}
