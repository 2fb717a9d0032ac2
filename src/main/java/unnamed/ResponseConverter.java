/*
 * Performs one step of an asynchronous request chain, chosen by kind. Kinds 1 and 2 pair the input
 * stream with the request in a ResponseStream. Kind 0 takes such a ResponseStream and turns it
 * into a JsonResponseReader. Any other kind reads the whole stream into the request as a string.
 * Every branch returns an already-completed future, so the work runs on the thread that calls
 * apply.
 */
package unnamed;

import android.util.JsonReader;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

import kotlin.io.ByteStreamsKt;

public final class ResponseConverter implements AsyncFunction {
    public final int kind;
    public final ApiRequest source;

    public ResponseConverter(ApiRequest source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object input) throws IOException {
        int currentKind = this.kind;
        ApiRequest request = this.source;
        switch (currentKind) {
            case 0:
                // The input must be a ResponseStream, as produced by kinds 1 and 2, or the cast
                // throws ClassCastException.
                ResponseStream response = (ResponseStream) input;
                JsonResponseReader parsed = new JsonResponseReader(new JsonReader(new InputStreamReader(response.stream)), response.request);
                try {
                    // request.params is serialized and stored as text on the reader. On a
                    // JSONException the empty object "{}" is stored instead, so a conversion
                    // failure doesn't fail this step.
                    parsed.paramsJson = RequestParamsJson.INSTANCE.converter.toJsonObject(request.params).toString();
                } catch (JSONException e) {
                    parsed.paramsJson = "{}";
                }
                return Futures.immediateFuture(parsed);
            case 1:
                // Kinds 1 and 2 behave the same way.
                return Futures.immediateFuture(new ResponseStream((InputStream) input, request));
            case 2:
                return Futures.immediateFuture(new ResponseStream((InputStream) input, request));
            default:
                // The bytes from ByteStreamsKt.readBytes are decoded as UTF-8 into request.responseBody, and the same request
                // is returned.
                request.responseBody = new String(ByteStreamsKt.readBytes((InputStream) input), StandardCharsets.UTF_8);
                return Futures.immediateFuture(request);
        }
    }
}
