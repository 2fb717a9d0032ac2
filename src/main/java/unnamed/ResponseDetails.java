/*
 * Turns the response details into a one-field JSON object for reporting.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Details of the response an error came with. */
public final class ResponseDetails {
    public final String responseId;

    public ResponseDetails(String responseId) {
        this.responseId = responseId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A null id is written as the text "null". Putting a null value would remove the key from
        // the object instead.
        json.put("Response ID", responseId == null ? "null" : responseId);
        return json;
    }
}
