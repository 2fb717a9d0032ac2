package unnamed;

import java.io.IOException;

/** Encoder context: adds a field's value. */
public interface FieldEncoderContext {
    FieldEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
