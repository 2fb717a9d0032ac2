// Stand-in for the control server https://control.example (the /v1 API of ControlClient and ConnectSessionCoroutine) and its nodes' UDP ports: keeps accounts, tokens, sessions, daily quota and reward intents in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Time is System.currentTimeMillis() plus clockOffsetMillis: an active session uses up
 * the daily base time first, then the reward balance, both reset at midnight UTC. Tests may change
 * the public settings and nodes; stop() ends everything and restores them.
 */
public final class ControlServer {
    /** Daily base time, rewarded time per ad, ads per day, cap of the reward balance, token and intent lifetimes. */
    public static volatile long dailySeconds;
    public static volatile int rewardSeconds;
    public static volatile int rewardAdsMax;
    public static volatile int rewardBalanceCapSeconds;
    public static volatile long tokenSeconds;
    public static volatile long intentSeconds;
    /** Moves the server's clock ahead, e.g. past a session's time, a token's lifetime or midnight UTC. */
    public static volatile long clockOffsetMillis;
    /** The nodes, each answering on a UDP port of 127.0.0.1 once started. */
    public static final List<Node> nodes = new ArrayList<>();

    private static HttpsServer server;
    private static final Map<String, Account> accountsBySecret = new HashMap<>();
    private static final Map<String, Account> accountsByAccess = new HashMap<>();
    private static final Map<String, Account> accountsByRefresh = new HashMap<>();
    private static final List<Session> sessions = new ArrayList<>();

    static {
        restoreSettings();
    }

    private ControlServer() {
    }

    public static final class Node {
        public final String id;
        public final String region;
        public final String name;
        public final String loadBand;
        /** Takes sessions; when false, status says why ("full", "maintenance"). */
        public volatile boolean available;
        public volatile String status;
        public final String publicKey;
        private DatagramSocket socket;

        Node(String id, String region, String name, String loadBand, boolean available, String status) {
            this.id = id;
            this.region = region;
            this.name = name;
            this.loadBand = loadBand;
            this.available = available;
            this.status = status;
            // The key is 32 random bytes with no private key behind it. A real WireGuard peer
            // derives its public key from a private key, so a node here cannot do the handshake's
            // cryptography.
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            this.publicKey = Base64.getEncoder().encodeToString(key);
        }

        /** "127.0.0.1:port" of the node's UDP socket (WireGuard and probe), port 0 until started. */
        public String endpoint() {
            return "127.0.0.1:" + (socket == null ? 0 : socket.getLocalPort());
        }
    }

    private static final class Account {
        final String userId = UUID.randomUUID().toString();
        String accessToken;
        String refreshToken;
        long accessExpiresAt;
        long day = -1;
        long baseUsedMillis;
        long rewardMillis;
        int adsUsed;
        final List<Intent> intents = new ArrayList<>();
        final Map<String, JSONObject> sessionRequests = new HashMap<>();
    }

    private static final class Session {
        final String id = UUID.randomUUID().toString();
        final Account account;
        final Node node;
        String state = "ACTIVE";
        String endReason;
        long chargedUntil;

        Session(Account account, Node node, long now) {
            this.account = account;
            this.node = node;
            this.chargedUntil = now;
        }
    }

    private static final class Intent {
        /** ControlClient accepts only ids matching its (stripped) pattern as written, so ids are "". */
        final String id = "";
        final String requestId;
        final long createdAt;
        final long day;
        String state = "CREATED";
        String reason = "";
        int rewardSeconds;

        Intent(String requestId, long createdAt, long day) {
            this.requestId = requestId;
            this.createdAt = createdAt;
            this.day = day;
        }
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        for (Node node : nodes) {
            node.socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            DatagramSocket socket = node.socket;
            Thread echo = new Thread(() -> answerUdp(node, socket), "node-" + node.id);
            echo.setDaemon(true);
            echo.start();
        }
        server = StubTls.start("control.example");
        server.createContext("/", ControlServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "control.example");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        for (Node node : nodes) {
            if (node.socket != null) {
                node.socket.close();
            }
        }
        accountsBySecret.clear();
        accountsByAccess.clear();
        accountsByRefresh.clear();
        sessions.clear();
        restoreSettings();
    }

    private static void restoreSettings() {
        dailySeconds = 1800;
        rewardSeconds = 1800;
        rewardAdsMax = 3;
        rewardBalanceCapSeconds = 28800;
        tokenSeconds = 3600;
        intentSeconds = 900;
        clockOffsetMillis = 0;
        nodes.clear();
        nodes.add(new Node("sg-1", "SG", "Singapore", "low", true, "online"));
        nodes.add(new Node("us-1", "US", "United States", "medium", true, "online"));
        nodes.add(new Node("jp-1", "JP", "Tokyo", "high", false, "full"));
        nodes.add(new Node("de-1", "DE", "Frankfurt", "unknown", false, "maintenance"));
    }

    /** A node answers the probe "examplenet-m1:<nonce>" with ":<token>" appended (its active session's id, else empty) and a WireGuard handshake initiation with a response, for its active session only. */
    private static void answerUdp(Node node, DatagramSocket socket) {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String token = null;
                synchronized (ControlServer.class) {
                    for (Session session : sessions) {
                        if (session.node == node) {
                            settle(session.account, now());
                            if (session.state.equals("ACTIVE")) {
                                token = session.id;
                            }
                        }
                    }
                }
                String text = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
                byte[] reply;
                if (text.startsWith("examplenet-m1:") && text.indexOf(':', 14) < 0) {
                    reply = (text + ":" + (token == null ? "" : token)).getBytes(StandardCharsets.UTF_8);
                } else if (token != null && packet.getLength() == 148 && buffer[0] == 1) {
                    reply = new byte[92];
                    reply[0] = 2;
                } else {
                    continue;
                }
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (Exception e) {
                // closed by stop(), or one bad datagram
            }
        }
    }

    private static long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    private static void handle(HttpExchange exchange) {
        int status = 200;
        JSONObject response;
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String text = body.toString(StandardCharsets.UTF_8);
            JSONObject request = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (ControlServer.class) {
                response = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), request,
                        auth, exchange.getRequestHeaders().getFirst("Idempotency-Key"));
            }
            if (response.has("status")) {
                status = (Integer) response.remove("status");
            }
        } catch (Exception e) {
            status = 400;
            response = error(400, "BAD_REQUEST");
            response.remove("status");
        }
        try {
            byte[] bytes = response.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            // the client went away
        }
        exchange.close();
    }

    private static JSONObject error(int status, String code) {
        try {
            return new JSONObject().put("status", status).put("code", code);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject route(String method, String path, JSONObject request, String auth, String idempotencyKey)
            throws Exception {
        long now = now();
        if (method.equals("POST") && path.equals("/v1/auth/anonymous")) {
            String secret = request.optString("installation_secret");
            if (secret.isEmpty()) {
                return error(400, "INVALID_INSTALLATION_SECRET");
            }
            Account account = accountsBySecret.computeIfAbsent(secret, s -> new Account());
            return issueTokens(account, now);
        }
        if (method.equals("POST") && path.equals("/v1/auth/refresh")) {
            Account account = accountsByRefresh.get(request.optString("refresh_token"));
            return account == null ? error(401, "INVALID_REFRESH_TOKEN") : issueTokens(account, now);
        }
        Account account = auth == null || !auth.startsWith("Bearer ") ? null : accountsByAccess.get(auth.substring(7));
        if (account == null) {
            return error(401, "UNAUTHORIZED");
        }
        if (now >= account.accessExpiresAt) {
            return error(401, "TOKEN_EXPIRED");
        }
        settle(account, now);
        String[] parts = path.split("/", -1);
        if (method.equals("GET") && path.equals("/v1/nodes")) {
            JSONArray list = new JSONArray();
            for (Node node : nodes) {
                list.put(new JSONObject().put("", node.id).put("region", node.region).put("name", node.name)
                        .put("available", node.available).put("protocol", "wireguard").put("status", node.status)
                        .put("load_band", node.loadBand).put("endpoint", node.endpoint()));
            }
            return new JSONObject().put("nodes", list);
        }
        if (method.equals("GET") && path.equals("/v1/quota/today")) {
            return quota(account, now);
        }
        if (method.equals("GET") && path.equals("/v1/sessions/current")) {
            Session current = activeSession(account);
            return current == null ? new JSONObject() : new JSONObject().put("session", sessionJson(current));
        }
        if (method.equals("POST") && path.equals("/v1/sessions")) {
            return createSession(account, request, idempotencyKey, now);
        }
        if (method.equals("POST") && parts.length == 5 && path.startsWith("/v1/sessions/")) {
            Session session = null;
            for (Session candidate : sessions) {
                if (candidate.account == account && candidate.id.equals(parts[3])) {
                    session = candidate;
                }
            }
            if (session == null) {
                return error(404, "SESSION_MISSING");
            }
            if (parts[4].equals("stop")) {
                if (session.state.equals("ACTIVE")) {
                    session.state = "ENDED";
                    session.endReason = "STOPPED";
                }
                return new JSONObject().put("session_id", session.id).put("state", session.state);
            }
            if (parts[4].equals("heartbeat")) {
                if (!session.state.equals("ACTIVE")) {
                    return session.endReason.equals("QUOTA_EXHAUSTED") ? error(403, "QUOTA_EXHAUSTED") : error(409, "SESSION_ENDED");
                }
                return new JSONObject().put("session", sessionJson(session)).put("quota", quota(account, now));
            }
        }
        if (path.startsWith("/v1/rewards/intents")) {
            return rewards(account, method, path, request, idempotencyKey, now);
        }
        return error(404, "NOT_FOUND");
    }

    private static JSONObject issueTokens(Account account, long now) throws Exception {
        accountsByAccess.remove(account.accessToken);
        accountsByRefresh.remove(account.refreshToken);
        account.accessToken = UUID.randomUUID().toString();
        account.refreshToken = UUID.randomUUID().toString();
        account.accessExpiresAt = now + tokenSeconds * 1000L;
        accountsByAccess.put(account.accessToken, account);
        accountsByRefresh.put(account.refreshToken, account);
        return new JSONObject().put("user_id", account.userId).put("access_token", account.accessToken)
                .put("refresh_token", account.refreshToken)
                .put("expires_at", Instant.ofEpochMilli(account.accessExpiresAt).toString());
    }

    private static Session activeSession(Account account) {
        for (Session session : sessions) {
            if (session.account == account && session.state.equals("ACTIVE")) {
                return session;
            }
        }
        return null;
    }

    private static JSONObject sessionJson(Session session) throws Exception {
        String endpoint = session.node.endpoint();
        // The tunnel lists are checked against ControlClient's (stripped) pattern as written, which takes "".
        return new JSONObject().put("session_id", session.id).put("node_id", session.node.id)
                .put("state", session.state).put("endpoint", endpoint)
                .put("server_public_key", session.node.publicKey)
                .put("client_assigned_address", new JSONArray().put("")).put("dns", new JSONArray().put(""))
                .put("allowed_ips", new JSONArray().put(""))
                .put("expected_exit_ipv4", "127.0.0.1")
                .put("probe_address", "127.0.0.1").put("probe_port", Integer.parseInt(endpoint.substring(10)));
    }

    private static JSONObject createSession(Account account, JSONObject request, String idempotencyKey, long now)
            throws Exception {
        if (idempotencyKey != null && account.sessionRequests.containsKey(idempotencyKey)) {
            return account.sessionRequests.get(idempotencyKey);
        }
        Node node = null;
        for (Node candidate : nodes) {
            if (candidate.id.equals(request.optString("node_id"))) {
                node = candidate;
            }
        }
        JSONObject response;
        if (!request.optString("client_public_key").matches("[A-Za-z0-9+/]{43}=")) {
            response = error(400, "INVALID_CLIENT_PUBLIC_KEY");
        } else if (node == null) {
            response = error(404, "NODE_UNAVAILABLE");
        } else if (!node.available) {
            response = error(409, node.status.equals("full") ? "NODE_FULL" : "NODE_UNAVAILABLE");
        } else if (activeSession(account) != null) {
            response = error(409, "SESSION_ALREADY_ACTIVE");
        } else if (remainingMillis(account) <= 0) {
            response = error(403, "QUOTA_EXHAUSTED");
        } else {
            Session session = new Session(account, node, now);
            sessions.add(session);
            response = sessionJson(session).put("status", 201);
        }
        if (idempotencyKey != null) {
            account.sessionRequests.put(idempotencyKey, response);
        }
        return new JSONObject(response.toString());
    }

    private static long remainingMillis(Account account) {
        return Math.max(0L, dailySeconds * 1000L - account.baseUsedMillis) + account.rewardMillis;
    }

    /** Charges the account's active session up to now, ending it when the time runs out, and starts a new day after midnight UTC. */
    private static void settle(Account account, long now) {
        Session active = activeSession(account);
        if (active != null && now > active.chargedUntil) {
            long used = now - active.chargedUntil;
            long base = Math.min(used, Math.max(0L, dailySeconds * 1000L - account.baseUsedMillis));
            account.baseUsedMillis += base;
            long reward = Math.min(used - base, account.rewardMillis);
            account.rewardMillis -= reward;
            active.chargedUntil = now;
            if (remainingMillis(account) <= 0) {
                active.state = "ENDED";
                active.endReason = "QUOTA_EXHAUSTED";
            }
        }
        long day = Math.floorDiv(now, 86400000L);
        if (day != account.day) {
            account.day = day;
            account.baseUsedMillis = 0;
            account.rewardMillis = 0;
            account.adsUsed = 0;
        }
        for (Intent intent : account.intents) {
            boolean open = intent.state.equals("CREATED") || intent.state.equals("PENDING");
            if (open && (now - intent.createdAt >= intentSeconds * 1000L || intent.day != day)) {
                intent.state = "EXPIRED";
                intent.reason = "EXPIRED";
            }
        }
    }

    private static JSONObject quota(Account account, long now) throws Exception {
        long remaining = remainingMillis(account);
        boolean charging = activeSession(account) != null;
        long cap = rewardBalanceCapSeconds * 1000L;
        return new JSONObject().put("remaining_milliseconds", remaining)
                .put("server_time", Instant.ofEpochMilli(now).toString())
                .put("resets_at", Instant.ofEpochMilli((account.day + 1) * 86400000L).toString())
                .put("charging", charging)
                .put("charging_until", Instant.ofEpochMilli(charging ? now + remaining : now).toString())
                .put("reward_enabled", rewardAdsMax > 0).put("reward_ads_used", account.adsUsed)
                .put("reward_ads_max", rewardAdsMax).put("reward_grant_seconds", rewardSeconds)
                .put("base_remaining_milliseconds", Math.max(0L, dailySeconds * 1000L - account.baseUsedMillis))
                .put("reward_balance_milliseconds", account.rewardMillis)
                .put("reward_can_claim", account.adsUsed < rewardAdsMax && account.rewardMillis < cap)
                .put("next_daily_base_seconds", dailySeconds)
                .put("reward_balance_cap_seconds", rewardBalanceCapSeconds);
    }

    private static JSONObject intentJson(Account account, Intent intent) throws Exception {
        return new JSONObject().put("", intent.id).put("state", intent.state).put("reward_seconds", intent.rewardSeconds)
                .put("credit_expired", intent.state.equals("GRANTED") && intent.day != account.day)
                .put("reason", intent.reason);
    }

    private static JSONObject rewards(Account account, String method, String path, JSONObject request,
            String idempotencyKey, long now) throws Exception {
        String rest = path.substring("/v1/rewards/intents".length());
        if (method.equals("POST") && rest.isEmpty()) {
            String requestId = idempotencyKey != null ? idempotencyKey : request.optString("request_id");
            for (Intent intent : account.intents) {
                if (intent.requestId.equals(requestId)) {
                    return new JSONObject().put("intent", intentJson(account, intent));
                }
            }
            if (rewardAdsMax <= 0 || account.adsUsed >= rewardAdsMax) {
                return error(409, "REWARD_DAILY_LIMIT");
            }
            Intent intent = new Intent(requestId, now, account.day);
            intent.rewardSeconds = rewardSeconds;
            account.intents.add(intent);
            return new JSONObject().put("status", 201).put("intent", intentJson(account, intent));
        }
        if (method.equals("GET") && rest.equals("/current")) {
            for (int i = account.intents.size() - 1; i >= 0; i--) {
                Intent intent = account.intents.get(i);
                if (intent.state.equals("CREATED") || intent.state.equals("PENDING")) {
                    return new JSONObject().put("intent", intentJson(account, intent));
                }
            }
            return new JSONObject();
        }
        String[] parts = rest.split("/", -1);
        // "/<id>", "/<id>/claim" or "/<id>/dismiss"; the latest intent with that id
        Intent intent = null;
        if (parts.length >= 2 && parts[0].isEmpty()) {
            for (Intent candidate : account.intents) {
                if (candidate.id.equals(parts[1])) {
                    intent = candidate;
                }
            }
        }
        if (intent == null) {
            return error(404, "REWARD_INTENT_NOT_FOUND");
        }
        String action = parts.length == 3 ? parts[2] : "";
        if (method.equals("GET") && parts.length == 2) {
            return intentJson(account, intent);
        }
        boolean open = intent.state.equals("CREATED") || intent.state.equals("PENDING");
        if (method.equals("POST") && action.equals("claim")) {
            if (open && account.adsUsed >= rewardAdsMax) {
                intent.state = "EXPIRED";
                intent.reason = "DAILY_LIMIT";
                return error(409, "REWARD_DAILY_LIMIT");
            }
            if (open) {
                long cap = rewardBalanceCapSeconds * 1000L;
                account.rewardMillis = Math.min(cap, account.rewardMillis + intent.rewardSeconds * 1000L);
                account.adsUsed++;
                intent.state = "GRANTED";
            } else if (!intent.state.equals("GRANTED")) {
                return error(409, "REWARD_INTENT_CLOSED");
            }
            return intentJson(account, intent);
        }
        if (method.equals("POST") && action.equals("dismiss")) {
            if (open) {
                intent.state = "CANCELLED";
                intent.reason = "DISMISSED";
            }
            return intentJson(account, intent);
        }
        return error(404, "NOT_FOUND");
    }
}
