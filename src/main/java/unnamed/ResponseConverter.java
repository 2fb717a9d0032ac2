package unnamed;

import android.util.JsonReader;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

public final class ResponseConverter implements ya5 {
    public final int kind;
    public final mo3 source;

    public ResponseConverter(mo3 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.ya5
    public final ListenableFuture p(Object input) throws IOException {
        int currentKind = this.kind;
        mo3 request = this.source;
        switch (currentKind) {
            case 0:
                de4 response = (de4) input;
                // The reader has no charset argument, so it uses the platform default, which is
                // UTF-8 on Android.
                m63 parsed = new m63(new JsonReader(new InputStreamReader(response.a)), response.b);
                try {
                    parsed.b = k33.g.a.m(request.s).toString();
                } catch (JSONException e) {
                    // On a JSONException, b falls back to an empty JSON object, so it is never
                    // left unset.
                    parsed.b = "{}";
                }
                return q32.o(parsed);
            case 1:
                // Kinds 1 and 2 do the same thing: wrap the stream with the request.
                return q32.o(new de4((InputStream) input, request));
            case 2:
                return q32.o(new de4((InputStream) input, request));
            default:
                // The bytes from l95.a are decoded as UTF-8 into request.B, and the same request
                // is returned.
                request.B = new String(l95.a((InputStream) input), StandardCharsets.UTF_8);
                return q32.o(request);
        }
    }
}
