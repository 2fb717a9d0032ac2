/*
 * Holds HTTP client settings as public, mutable fields with starting values: ten-second connect,
 * read and write timeouts, a zero call timeout, and retries and both kinds of redirect switched
 * on.
 */
package unnamed;

import java.time.Duration;

import javax.net.SocketFactory;

/** Settings of an HttpClient. */
public final class ClientBuilder {
    /**
     * Null until a caller assigns one.
     */
    public SocketFactory socketFactory;
    public ClientListener listener;
    public Duration connectTimeout = Duration.ofSeconds(10L);
    public Duration readTimeout = Duration.ofSeconds(10L);
    public Duration writeTimeout = Duration.ofSeconds(10L);
    public Duration callTimeout = Duration.ZERO;
    public boolean retryOnConnectionFailure = true;
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
}
