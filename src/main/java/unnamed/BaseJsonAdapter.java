/*
 * Subclasses convert one type through JsonInput and JsonOutput; the String overload parses one
 * whole JSON text.
 */
package unnamed;

import java.io.StringReader;

/** Converts one type from and to JSON. */
public abstract class BaseJsonAdapter {
    public abstract Object fromJson(JsonInput reader);

    public abstract void toJson(JsonOutput writer, Object value);

    public final Object fromJson(String json) {
        JsonInput reader = new JsonInput(new StringReader(json));
        try {
            return fromJson(reader);
        } finally {
            // Closed even when parsing throws.
            reader.close();
        }
    }
}
