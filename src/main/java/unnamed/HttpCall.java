/*
 * Runs one request over an HttpURLConnection and wraps the status and body stream in an
 * HttpResponse. execute applies the client's timeouts, redirect rule, SSL factory and the
 * request's headers, writes any body, then reads the status. cancel may come from any thread: it
 * sets a flag and disconnects the current connection, and a failure that follows is reported as
 * "Canceled". An optional call timeout, scheduled on one shared thread, calls cancel and stays
 * armed until the response is closed or execute fails.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

/** One exchange of a request and its response; runs once and can be cancelled from any thread. */
public final class HttpCall {
    /**
     * A single scheduler thread is shared by every call to fire call timeouts.
     */
    private static final ScheduledExecutorService TIMEOUTS = Executors.newSingleThreadScheduledExecutor(new ExecutorThreadFactory());
    public final HttpClient client;
    public final HttpRequest request;
    public final AtomicBoolean executed = new AtomicBoolean();
    /** What tracks the open response (a CloseGuard or the stack of the caller), if anything. */
    public Object callbackHolder;
    /**
     * Volatile because cancel and the timeout thread write it while execute reads it.
     */
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;
    private HttpResponse response;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * The flag is set first, so an execute that has not opened its connection yet fails at its
     * first check.
     */
    public void cancel() {
        canceled = true;
        HttpURLConnection current = connection;
        if (current != null) {
            current.disconnect();
        }
    }

    public HttpResponse getResponse() {
        return response;
    }

    /** Sends the request and reads the status line and headers; the body is left to the caller. */
    HttpResponse execute() throws IOException {
        if (canceled) {
            throw new IOException("Canceled");
        }
        if (client.listener != null) {
            client.listener.connectStart(this);
        }
        // openConnection does not connect, so all the settings below must be applied before
        // getOutputStream or getResponseCode.
        HttpURLConnection conn = (HttpURLConnection) request.url.openConnection();
        if (conn instanceof HttpsURLConnection && client.sslSocketFactory != null) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(client.sslSocketFactory);
        }
        // The connection is published before connecting, so a cancel during connect or read can
        // disconnect it.
        connection = conn;
        conn.setConnectTimeout((int) client.connectTimeout.toMillis());
        conn.setReadTimeout((int) client.readTimeout.toMillis());
        conn.setInstanceFollowRedirects(client.followRedirects);
        conn.setUseCaches(false);
        conn.setRequestMethod(request.method);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        // A zero callTimeout means no overall limit; otherwise cancel fires after that many
        // milliseconds, and it stays armed past execute while the body is read, until
        // HttpResponse.close.
        ScheduledFuture<?> timeout = client.callTimeout.isZero() ? null : TIMEOUTS.schedule(new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        }, client.callTimeout.toMillis(), TimeUnit.MILLISECONDS);
        try {
            if (request.body != null) {
                conn.setDoOutput(true);
                // Fixed-length streaming sends exactly byteCount bytes with a matching
                // Content-Length instead of buffering the body.
                conn.setFixedLengthStreamingMode(request.body.byteCount);
                conn.setRequestProperty("Content-Type", request.body.mediaType);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.body.data, 0, request.body.byteCount);
                }
            }
            int code = conn.getResponseCode();
            // Codes 400 and up are read from the error stream, because getInputStream throws for
            // them; for example 404 takes the error stream and 200 the input stream.
            response = new HttpResponse(code, code >= 400 ? conn.getErrorStream() : conn.getInputStream(), timeout);
            return response;
        } catch (IOException e) {
            if (timeout != null) {
                timeout.cancel(false);
            }
            // When the flag is set (by a caller or the timeout), the failure is rethrown as
            // "Canceled" with the original as its cause.
            throw canceled ? new IOException("Canceled", e) : e;
        }
    }

    /** Status code and body stream of a response; closing it ends the call's timeout. */
    public static final class HttpResponse {
        public final int code;
        private final InputStream body;
        private final ScheduledFuture<?> timeout;

        HttpResponse(int code, InputStream body, ScheduledFuture<?> timeout) {
            this.code = code;
            this.body = body;
            this.timeout = timeout;
        }

        public boolean isSuccessful() {
            // Only 2xx counts, so a redirect that is not followed, or a 304, is not successful.
            return code >= 200 && code < 300;
        }

        public InputStream openStream() {
            // The error stream can be null, so a missing body reads as an empty stream.
            return body != null ? body : new java.io.ByteArrayInputStream(new byte[0]);
        }

        /**
         * Cancelling the timer here keeps a late timeout from disconnecting after the caller is
         * done.
         */
        public void close() {
            if (timeout != null) {
                timeout.cancel(false);
            }
            try {
                if (body != null) {
                    body.close();
                }
            } catch (IOException ignored) {
                // already closed or broken; nothing more to release
            }
        }
    }
}
