package unnamed;

import java.io.IOException;

/** Encoder context: adds a field's value. */
public interface ua1 {
    ua1 a(FieldDescriptor field, Object value) throws IOException;
}
