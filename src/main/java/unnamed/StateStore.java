/*
 * Loads and saves one JSON object under the key "state" in the private preferences file
 * "control_state". Stored text that fails to parse loads as a new empty object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the control client's state as one JSON object in private preferences. */
public final class StateStore {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map map = new LinkedHashMap();
    private final SharedPreferences prefs;

    public StateStore(Context context) {
        this.prefs = context.getSharedPreferences("control_state", Context.MODE_PRIVATE);
    }

    public JSONObject load() {
        // With nothing stored yet, text is null and an empty object is returned.
        String text = prefs.getString("state", null);
        if (text != null) {
            try {
                return new JSONObject(text);
            } catch (JSONException ignored) {
                // a damaged state starts over
            }
        }
        return new JSONObject();
    }

    public void save(JSONObject state) {
        // commit() writes synchronously, so this blocks until the preferences are stored; its
        // boolean result is not checked.
        prefs.edit().putString("state", state.toString()).commit();
    }
}
