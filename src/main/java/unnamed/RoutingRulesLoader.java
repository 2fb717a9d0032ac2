package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lock and helpers of the bundled routing rules (their metadata, UTF-8 text bytes); an instance of
 * another kind is a plain key object that other code compares by identity.
 */
public final class RoutingRulesLoader {
    /** Bytes of an encoded text. */
    public static final class Encoded {
        public final byte[] bytes;

        public Encoded(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    public final int kind;

    public RoutingRulesLoader() {
        this(0);
    }

    public RoutingRulesLoader(int kind) {
        this.kind = kind;
    }

    public static Encoded encodeUtf8(String text) {
        return new Encoded(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The metadata of the bundled direct-route list (digest, date and prefix count). */
    public static JSONObject readConfig(Context context) throws IOException, JSONException {
        InputStream input = context.getAssets().open("routing/cn-direct.json");
        try {
            return new JSONObject(new String(StreamUtils.readAllBytes(input), StandardCharsets.UTF_8));
        } finally {
            input.close();
        }
    }
}
