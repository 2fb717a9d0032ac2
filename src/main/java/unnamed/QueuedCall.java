package unnamed;

import java.io.IOException;

/** A call waiting for a dispatcher thread; its outcome goes to the callback. */
public final class QueuedCall implements Runnable {
    public final HttpCall call;
    public final ResponseCallback callback;

    public QueuedCall(HttpCall call, ResponseCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpCall.HttpResponse response;
        try {
            response = call.execute();
        } catch (IOException e) {
            callback.onFailure(call, e);
            return;
        } catch (RuntimeException e) {
            // HttpURLConnection may fail this way when a cancel (or the call timeout) disconnects it
            // mid-request; the caller must still hear of it.
            callback.onFailure(call, new IOException(e));
            return;
        }
        callback.onResponse(call, response);
    }
}
