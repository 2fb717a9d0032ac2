/*
 * An ErrorInfo that also carries ResponseDetails and adds them to the JSON form it builds, which
 * toString also uses.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseException extends ErrorInfo {

    public final ResponseDetails responseInfo;

    public JsonResponseException(int responseCode, String clientExceptionMessage, String serverErrorMessage, ErrorInfo cause, ResponseDetails responseInfo) {
        super(responseCode, clientExceptionMessage, serverErrorMessage, cause);
        this.responseInfo = responseInfo;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject base = super.toJson();
        // A missing response is written as the string "null", so the key is always present.
        if (this.responseInfo == null) {
            base.put("Response Info", "null");
            return base;
        }

        base.put("Response Info", this.responseInfo.toJson());
        return base;
    }

    @Override
    public final String toString() {
        try {
            // Pretty-prints with an indent of 2; a JSONException yields a fixed message instead of
            // propagating.
            return toJson().toString(2);
        } catch (JSONException je) {
            return "Error forming toString output.";
        }
    }
}
