// Working stand-in for the speed/trace service (www/speed.cloudflare.com and the fixed-IP trace hosts): /cdn-cgi/trace, /__down, /__up over HTTPS on this machine.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class SpeedServer {
    /** The fixed addresses the app names for the trace; they are served here, never contacted. */
    public static final Set<String> FIXED_HOSTS = Set.of("1.1.1.1", "1.0.0.1");

    private final HttpsServer server;
    private final ServerSocket tunnel;
    /** Trace answers given, bytes that /__down sent and /__up read, in total. */
    public final AtomicLong traces = new AtomicLong();
    public final AtomicLong downloaded = new AtomicLong();
    public final AtomicLong uploaded = new AtomicLong();

    /**
     * Serves on speed.cloudflare.com:443 (the hosts file's address). A caller is reported under
     * publicIp (the address the service sees for this machine; the loopback peer is no public
     * address) in the country loc.
     */
    public SpeedServer(String publicIp, String loc) throws Exception {
        server = StubTls.start("speed.cloudflare.com");
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/cdn-cgi/trace", exchange -> {
            String tls = exchange instanceof HttpsExchange ? ((HttpsExchange) exchange).getSSLSession().getProtocol() : "off";
            // Only these fields are sent, with ip fixed by the constructor and http always
            // http/1.1; the real trace also lists fields such as colo, sni and warp.
            String body = "h=" + exchange.getRequestHeaders().getFirst("Host") + "\nip=" + publicIp
                    + "\nts=" + String.format(java.util.Locale.ROOT, "%.3f", System.currentTimeMillis() / 1000.0) + "\nvisit_scheme=https\nuag="
                    + exchange.getRequestHeaders().getFirst("User-Agent") + "\nhttp=http/1.1\nloc=" + loc
                    + "\ntls=" + tls + "\n";
            traces.incrementAndGet();
            send(exchange, body.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/__down", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            long bytes = 0;
            for (String part : query == null ? new String[0] : query.split("&")) {
                if (part.startsWith("bytes=")) {
                    bytes = Long.parseLong(part.substring(6));
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes == 0 ? -1 : bytes);
            byte[] chunk = new byte[16384];
            try (OutputStream out = exchange.getResponseBody()) {
                for (long left = bytes; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, (int) Math.min(chunk.length, left));
                    downloaded.addAndGet(Math.min(chunk.length, left));
                }
            }
        });
        server.createContext("/__up", exchange -> {
            long read = 0;
            byte[] buffer = new byte[16384];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    read += n;
                }
            }
            uploaded.addAndGet(read);
            send(exchange, ("received=" + read + "\n").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        // The real fixed hosts are reached without a proxy; this tunnel, on a free port of the
        // same address, exists only to bring their traffic here.
        tunnel = new ServerSocket(0, 50, server.getAddress().getAddress());
        Thread accept = new Thread(this::acceptTunnels, "speed-stub-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A proxy selector that sends HTTPS for the fixed addresses through this server's CONNECT
     * tunnel (which always ends at this server) and everything else direct.
     */
    public ProxySelector fixedHostRoute() {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, tunnel.getLocalSocketAddress());
        return new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(FIXED_HOSTS.contains(uri.getHost()) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException error) {
            }
        };
    }

    /** Answers "CONNECT host:443" for the fixed hosts by joining the caller to this server's port. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                Thread relay = new Thread(() -> relayTunnel(client), "speed-stub-connect");
                relay.setDaemon(true);
                relay.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void relayTunnel(Socket client) {
        try (Socket in = client) {
            InputStream from = in.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = from.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            String target = head.toString().split(" ", 3)[1];
            OutputStream to = in.getOutputStream();
            // Only a CONNECT to one of the fixed hosts passes; any other request or target gets a
            // 403 and the socket closes.
            if (!head.toString().startsWith("CONNECT ") || !FIXED_HOSTS.contains(target.substring(0, target.lastIndexOf(':')))) {
                to.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            // Each accepted tunnel ends at this server's own HTTPS port rather than at the address
            // that was asked for.
            try (Socket out = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
                to.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                to.flush();
                Thread back = new Thread(() -> copy(out, in), "speed-stub-relay");
                back.setDaemon(true);
                back.start();
                copy(in, out);
                back.join();
            }
        } catch (Exception ignored) {
            // the caller went away
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            for (int n; (n = in.read(buffer)) >= 0; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }

    public void stop() throws IOException {
        tunnel.close();
        server.stop(0);
    }
}
