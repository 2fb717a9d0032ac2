package unnamed;

import java.io.IOException;

/** Encodes one value through an encoder context. */
public interface ta1 {
    void a(Object value, Object context) throws IOException;
}
