/*
 * Wraps Android's JsonWriter and rethrows every IOException as UncheckedIOException, so adapters
 * can write without handling checked exceptions. Calls must still follow JsonWriter's nesting
 * rules: names go only inside objects, and each open needs a matching close.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/** Streaming JSON writer handing on to android.util.JsonWriter. */
public final class JsonOutput {
    private final JsonWriter writer;

    public JsonOutput(Writer out) {
        this.writer = new JsonWriter(out);
    }

    public void openObject() {
        try {
            writer.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void closeObject() {
        try {
            writer.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void openArray() {
        try {
            writer.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void closeArray() {
        try {
            writer.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void name(String name) {
        try {
            writer.name(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Chooses the writer overload by runtime type. Null becomes JSON null, any Number is written
     * as a number, and anything else is written as its toString text, so a Boolean true comes out
     * as the string "true".
     */
    public void value(Object value) {
        try {
            if (value == null) {
                writer.nullValue();
            } else if (value instanceof Number) {
                writer.value((Number) value);
            } else {
                writer.value(value.toString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
