package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of a request. Kind 4 is an HTTP request (url, method, headers, body), kind 1 an ad
 * request; a codec request carries format, codec info, media format, surface and extra.
 */
public final class RequestBuilder {
    public final int kind;
    public Object url;
    public String methodName = "GET";
    public final List<String> headers = new ArrayList<>();
    public Object body;
    public Object format;
    public Object codecInfo;
    public Object mediaFormat;
    public Object surface;
    public Object extra;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    /** Sets the header, replacing earlier values of the same name. */
    public RequestBuilder header(String name, String value) {
        for (int i = headers.size() - 2; i >= 0; i -= 2) {
            if (headers.get(i).equalsIgnoreCase(name)) {
                headers.remove(i + 1);
                headers.remove(i);
            }
        }
        headers.add(name);
        headers.add(value);
        return this;
    }

    public RequestBuilder method(String method, Object body) {
        if (method.isEmpty()) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        this.methodName = method;
        this.body = body;
        return this;
    }
}
