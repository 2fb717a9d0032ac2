package unnamed;

import java.io.InputStream;

/** A response stream with the request it answers. */
public final class de4 {
    public final InputStream a;
    public final mo3 b;

    public de4(InputStream a, mo3 b) {
        this.a = a;
        this.b = b;
    }
}
