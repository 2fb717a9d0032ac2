/*
 * Holds an error's code, message, domain and optional cause, and writes them as a JSON object. A
 * cause is written as its own nested JSON object, so a chain of causes becomes nested objects.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An error with code, message, domain and an optional cause. */
public class ErrorInfo {
    public final int code;
    public final String message;
    public final String domain;
    public final ErrorInfo cause;

    public ErrorInfo(int code, String message, String domain, ErrorInfo cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        // A missing cause is written as the text "null", not as JSON null, so readers find a
        // string under Cause.
        json.put("Cause", cause == null ? "null" : cause.toJson());
        return json;
    }
}
