package unnamed;

import org.json.JSONObject;

/** An instance of a mediation network's adapter class and its placement settings. */
public final class MediationAdapter {
    public final Object instance;
    public final JSONObject settings;

    public MediationAdapter(Object instance, JSONObject settings) {
        this.instance = instance;
        this.settings = settings;
    }
}
