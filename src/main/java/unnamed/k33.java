package unnamed;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class k33 {
    public static final k33 g = new k33();
    public final Converter a = new Converter();

    /** Turns request parameters into JSON. */
    public static final class Converter {
        public JSONObject m(Object value) throws JSONException {
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            }
            if (value instanceof Map) {
                return new JSONObject((Map) value);
            }
            return new JSONObject(String.valueOf(value));
        }
    }
}
