package unnamed;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP request in the making: URL, method, headers and body. */
public final class HttpRequestBuilder {
    public URL url;
    public String method = "GET";
    public final Map<String, String> headers = new LinkedHashMap<>();
    public RequestBodies body;

    /** The argument is the generated default mask and is not used. */
    public HttpRequestBuilder(int mask) {
    }

    public HttpRequestBuilder header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequestBuilder method(String method, RequestBodies body) {
        this.method = method;
        this.body = body;
        return this;
    }
}
