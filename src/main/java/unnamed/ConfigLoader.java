package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigLoader {
    private ConfigLoader() {
    }

    /** The app package and the SDK client version as a signal object. */
    public static JSONObject loadConfig(Context context, AdSdkVersion config) {
        JSONObject json = new JSONObject();
        try {
            json.put("package", context.getPackageName());
            json.put("client_version", config.version);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
