package unnamed;

import android.util.JsonReader;

/** A JSON response being read; paramsJson holds the request parameters as JSON text. */
public final class JsonResponseReader {
    public final JsonReader reader;
    public final ApiRequest request;
    public String paramsJson;

    public JsonResponseReader(JsonReader reader, ApiRequest request) {
        this.reader = reader;
        this.request = request;
    }
}
