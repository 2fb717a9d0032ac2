package unnamed;

import android.util.JsonReader;

/** A JSON response being read; b holds the request parameters as JSON text. */
public final class m63 {
    public final JsonReader a;
    public final mo3 request;
    public String b;

    public m63(JsonReader a, mo3 request) {
        this.a = a;
        this.request = request;
    }
}
