package unnamed;

import java.io.InputStream;

/** A response stream with the request it answers. */
public final class ResponseStream {
    public final InputStream stream;
    public final ApiRequest request;

    public ResponseStream(InputStream a, ApiRequest b) {
        this.stream = a;
        this.request = b;
    }
}
