// Stand-in for the exit-IP service https://api.ipify.org: answers GET with the caller's address as plain text.
package stubserver;

import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class ExitIpServer {
    private static HttpsServer server;

    private ExitIpServer() {
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        server = StubTls.start("api.ipify.org");
        server.createContext("/", exchange -> {
            // Replies with the socket peer's address, which on this machine is local, not the
            // public address the real service reports.
            byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
