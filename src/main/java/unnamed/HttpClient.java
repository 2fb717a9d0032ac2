/*
 * Holds the settings that HttpCall reads (timeouts, redirect rule, listener) and a Dispatcher that
 * runs queued calls on a cached thread pool. With a socket factory, it builds a LayeredSslFactory
 * that HttpCall installs on HTTPS connections. The plain sockets then come from that factory and
 * TLS is added by the platform default factory. Without one, HTTPS connections keep the default
 * factory.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

/**
 * An HTTP client over HttpURLConnection. With a socket factory, HTTPS connections make their
 * sockets through it (so they use its network) and TLS is layered on top.
 */
public final class HttpClient {
    public final SocketFactory socketFactory;
    public final ClientListener listener;
    public final Duration connectTimeout;
    public final Duration readTimeout;
    public final Duration writeTimeout;
    public final Duration callTimeout;
    public final boolean retryOnConnectionFailure;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final Dispatcher dispatcher = new Dispatcher();
    public final SSLSocketFactory sslSocketFactory;

    public HttpClient(ClientBuilder builder) {
        socketFactory = builder.socketFactory;
        listener = builder.listener;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        callTimeout = builder.callTimeout;
        retryOnConnectionFailure = builder.retryOnConnectionFailure;
        followRedirects = builder.followRedirects;
        followSslRedirects = builder.followSslRedirects;
        // Null when there is no socket factory, and HttpCall installs an SSL factory only when
        // this is non-null.
        sslSocketFactory = socketFactory == null ? null : new LayeredSslFactory(socketFactory, (SSLSocketFactory) SSLSocketFactory.getDefault());
    }

    /** Runs queued calls on its own threads and can cancel all that are still running. */
    public final class Dispatcher {
        private final ExecutorService executor = Executors.newCachedThreadPool(new ExecutorThreadFactory());
        /**
         * A concurrent set, so cancelAll can iterate while workers add and remove calls.
         */
        private final Set<HttpCall> running = ConcurrentHashMap.newKeySet();

        public void enqueue(final QueuedCall queued) {
            // The call is added before it is handed to the executor, so a cancelAll straight after
            // enqueue still reaches it.
            running.add(queued.call);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        queued.run();
                    } finally {
                        // The call is removed in finally, so calls that fail or throw leave the
                        // set as well.
                        running.remove(queued.call);
                    }
                }
            });
        }

        public void cancelAll() {
            // Calls are only cancelled, not dequeued; one whose worker has not reached execute yet
            // fails there with "Canceled", because of the flag.
            for (HttpCall call : running) {
                call.cancel();
            }
        }
    }

    /** Plain sockets from the network's factory, TLS from the default factory. */
    static final class LayeredSslFactory extends SSLSocketFactory {
        private final SocketFactory plain;
        private final SSLSocketFactory tls;

        LayeredSslFactory(SocketFactory plain, SSLSocketFactory tls) {
            this.plain = plain;
            this.tls = tls;
        }

        @Override
        public Socket createSocket() throws IOException {
            return plain.createSocket();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            // An already connected socket is wrapped directly; autoClose decides whether closing
            // the TLS socket also closes it.
            return tls.createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            // The plain factory connects first, then TLS is layered on with the host name;
            // autoClose true means closing the TLS socket closes the plain one too.
            return tls.createSocket(plain.createSocket(host, port), host, port, true);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return tls.createSocket(plain.createSocket(host, port, localHost, localPort), host, port, true);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            // The address overloads pass getHostName as the TLS peer, which can mean a reverse
            // lookup for an address made without a name.
            return tls.createSocket(plain.createSocket(host, port), host.getHostName(), port, true);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return tls.createSocket(plain.createSocket(address, port, localAddress, localPort), address.getHostName(), port, true);
        }

        @Override
        public String[] getDefaultCipherSuites() {
            // Cipher suites are reported from the TLS factory, since the plain factory does no
            // TLS.
            return tls.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return tls.getSupportedCipherSuites();
        }
    }
}
