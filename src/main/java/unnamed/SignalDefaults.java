package unnamed;

import org.json.JSONObject;

public final class SignalDefaults {
    /** The signals sent when collection is skipped. */
    public static final JSONObject EMPTY = new JSONObject();

    private SignalDefaults() {
    }
}
