/*
 * Supplies values that ControlClient builds lazily: either the platform's default HTTPS socket
 * factory, or the JSON control state read from the client's token store. The state is written back
 * only when an installation secret has to be created.
 */
package unnamed;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/** Kind 0 loads the stored control state, creating the installation secret once; kind 1 gives the TLS socket factory. */
public final class ControlClientInitializer implements Function0<Object> {
    public final ControlClient client;
    public final int kind;

    public ControlClientInitializer(ControlClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            return HttpsURLConnection.getDefaultSSLSocketFactory();
        }
        JSONObject state = client.tokenStore.load();
        // optString gives an empty string for a missing key, so a missing secret and an empty one
        // both lead to a new one.
        if (state.optString("installation_secret").length() == 0) {
            byte[] secret = new byte[32];
            new SecureRandom().nextBytes(secret);
            StringBuilder hex = new StringBuilder();
            for (byte b : secret) {
                // Each of the 32 random bytes becomes two lowercase hex digits, so the secret is
                // 64 characters long.
                hex.append(String.format("%02x", b));
            }
            try {
                state.put("installation_secret", hex.toString());
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            client.tokenStore.save(state);
        }
        return state;
    }
}
