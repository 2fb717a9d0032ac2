/*
 * Turns request parameters into a JSONObject through one shared Converter.
 */
package unnamed;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParamsJson {
    public static final RequestParamsJson INSTANCE = new RequestParamsJson();
    public final Converter converter = new Converter();

    /** Turns request parameters into JSON. */
    public static final class Converter {
        public JSONObject toJsonObject(Object value) throws JSONException {
            // An existing JSONObject is returned as the same instance, not a copy.
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            }
            if (value instanceof Map) {
                return new JSONObject((Map) value);
            }
            // Anything else is parsed from its string form. Text that is not a JSON object throws
            // JSONException, including null, which becomes the text "null".
            return new JSONObject(String.valueOf(value));
        }
    }
}
