package unnamed;

import java.io.InputStream;

/** A response stream with the request it answers. */
public final class ResponseStream {
    public final InputStream stream;
    public final ApiRequest request;

    public ResponseStream(InputStream stream, ApiRequest request) {
        this.stream = stream;
        this.request = request;
    }
}
