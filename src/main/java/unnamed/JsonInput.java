package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** Streaming JSON reader handing on to android.util.JsonReader. */
public final class JsonInput {
    private final JsonReader reader;
    public String lastName;

    public JsonInput(Reader in) {
        this.reader = new JsonReader(in);
    }

    public void openObject() throws IOException {
        reader.beginObject();
    }

    public void closeObject() throws IOException {
        reader.endObject();
    }

    public void openArray() throws IOException {
        reader.beginArray();
    }

    public void closeArray() throws IOException {
        reader.endArray();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    /** Reads the next name and returns its index in options, or -1; skipName then drops it. */
    public int selectName(FieldOptions options) throws IOException {
        lastName = reader.nextName();
        for (int i = 0; i < options.names.length; i++) {
            if (options.names[i].equals(lastName)) {
                return i;
            }
        }
        return -1;
    }

    public void skipName() {
        lastName = null;
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }

    /** True (and the null consumed) when the next value is JSON null. */
    public boolean nextIsNull() throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return true;
        }
        return false;
    }

    public String nextString() throws IOException {
        return reader.nextString();
    }

    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    public String path() {
        return lastName == null ? "$" : "$." + lastName;
    }

    public void close() {
        try {
            reader.close();
        } catch (IOException ignored) {
            // Reading from a string has nothing to release.
        }
    }
}
