package unnamed;

import org.json.JSONObject;

/** Kind 2 writes the provider's config into a signal object. */
public final class SignalFetcher {
    public final int kind;
    public final SignalProvider provider;

    public SignalFetcher(int kind, SignalProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    public void writeTo(JSONObject signals) throws org.json.JSONException {
        signals.put("sdk_config", provider.config);
    }
}
