package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a ConfigSnapshot; the values are copied so later changes to configs do not reach it. */
public final class ConfigSnapshotBuilder {
    public JSONObject configs = new JSONObject();
    public long fetchTimeMillis = System.currentTimeMillis();

    public final ConfigSnapshot build() throws JSONException {
        return new ConfigSnapshot(new JSONObject(configs.toString()), fetchTimeMillis);
    }
}
