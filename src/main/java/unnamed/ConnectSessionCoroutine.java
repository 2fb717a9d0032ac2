/*
 * Runs one of seven VPN engine tasks, selected by the fixed label: recheck the exit address (0),
 * connect (1), disconnect (2), confirm a new tunnel (3), send a heartbeat (4), refresh quota (5),
 * or read traffic totals (any other label). Connect loads and checks the bundled routing rules,
 * ends any earlier server session, picks a node, opens a session, checks the tunnel parameters,
 * picks an endpoint not yet tried, and hands a WireGuard config to the backend. The branches share
 * state through VpnEngine fields: the phase string in state, session, stopRequested,
 * lastVerifiedAt and the tried-endpoint set, plus the static RoutingState. Labels 0, 3 and 4 read
 * the session that connect stores, so connect has to run before them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Network;
import android.net.VpnService;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.wireguard.android.backend.GoBackend;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance keeps one label for its whole life, and create copies that label to the new
 * instance, so a given object always runs the same branch of invokeSuspend.
 */
public final class ConnectSessionCoroutine extends ContinuationImpl implements SuspendFunction2 {
    /**
     * Values 0 to 5 select named branches in invoke, create and invokeSuspend; create maps any
     * other value to 6, which still reaches the default branch.
     */
    public final int label;
    /**
     * Engine shared by every branch; its fields carry progress, session, flags and backend handles
     * between calls.
     */
    public final VpnEngine service;

    public ConnectSessionCoroutine(VpnEngine service, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.service = service;
    }

    /**
     * Returns Unit once the tunnel is started, and null after reporting a failure through
     * Failures.fail. Any throwable, including a checked IOException such as NO_HEALTHY_NODE,
     * passes through rethrow unchanged, so callers see the original exception type.
     */
    private final Object connect(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // VpnService.prepare returns null only when the user has already granted VPN consent;
            // otherwise the method skips everything and reports PERMISSION_REQUIRED.
            if (VpnService.prepare(this.service.context) == null) {
                // The state string names the current phase, and the exit-recheck branch puts it in
                // front of its warning logs, so each phase sets it before its work begins.
                this.service.state = "ROUTING_POLICY";
                Context context = this.service.context;
                SharedPreferences prefs = context.getSharedPreferences("ip_routing", Context.MODE_PRIVATE);
                SmartRoutingRules rules;
                // Smart routing is only considered on API 33 or later, and only when bypass_cn is
                // on (it defaults to true); in every other case rules stays null, which turns the
                // later SMART_ROUTING_UNSUPPORTED check off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && prefs.getBoolean("bypass_cn", true)) {
                    RoutingRulesLoader routingRulesLoader = SmartRoutingRules.loader;
                    // The parsed rules live in a static cache, so the asset is read and checked at
                    // most once per process when loading succeeds.
                    rules = SmartRoutingRules.cached;
                    if (rules == null) {
                        // Second check under the loader lock, so two connects that race still
                        // parse the rules only once.
                        synchronized (routingRulesLoader) {
                            rules = SmartRoutingRules.cached;
                            if (rules == null) {
                                try {
                                    JSONObject meta = RoutingRulesLoader.readConfig(context);
                                    // The asset stream is closed on both paths: closeFinally on a
                                    // throw, or close after a full read.
                                    InputStream input = context.getAssets().open("routing/cn-direct.txt");
                                    byte[] bytes;
                                    try {
                                        bytes = StreamUtils.readAllBytes(input);
                                    } catch (Throwable th) {
                                        CloseableUtils.closeFinally(input, th);
                                        throw th;
                                    }
                                    input.close();
                                    String expectedSha256 = meta.getString("direct_sha256");
                                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
                                    String sha256 = ByteArrays.joinToString(digest, "", new ByteStringBuilder(1), 30);
                                    int length = bytes.length;
                                    // The file must be 100 to 512000 bytes and its digest string
                                    // must equal direct_sha256 from the config. For example, 99
                                    // bytes fails, 512000 passes and 512001 fails.
                                    if (100 > length || length >= 512001 || !Intrinsics.areEqual(expectedSha256, sha256)) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    String sourceDate = meta.getString("source_date");
                                    // The date check is only about shape (four, two and two digits
                                    // joined by dashes), so a value such as 2024-13-99 still
                                    // passes.
                                    if (!Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}").matcher(sourceDate).matches()) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    // The file is decoded as UTF-8, and each item the parser
                                    // yields is mapped through CountryPrefixParser.parse into a
                                    // CountryPrefix.
                                    ConfigParser parser = new ConfigParser(new ConfigSource(2, new String(bytes, Charsets.UTF_8)), true, new ByteStringBuilder(2));
                                    FunctionRef parse = new FunctionRef(1, CountryPrefix.resolver, CountryPrefixParser.class, "parse",
                                            "parse(Ljava/lang/String;)Lcom/briverix/jellyvpn/vpn/CountryPrefix;",
                                            0, 0, 0);
                                    // The sequence is collected into a list here, so every item is
                                    // parsed before the count check runs.
                                    List prefixes = SequenceUtils.toList(new MappedSequence(parser, parse));
                                    int size = prefixes.size();
                                    // The prefix count must be 10 to 10000 and must equal
                                    // exclude_count exactly; 9 or 10001 prefixes, or any mismatch
                                    // with the config, rejects the whole file.
                                    if (10 > size || size >= 10001
                                            || prefixes.size() != meta.getInt("exclude_count")) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    // the rules must cover both IPv4 and IPv6 prefixes
                                    boolean hasIpv4 = false;
                                    // An IPv4 prefix is recognised by a 4-byte raw address.
                                    Iterator ipv4Iterator = prefixes.iterator();
                                    while (ipv4Iterator.hasNext()) {
                                        if (((CountryPrefix) ipv4Iterator.next()).address.getAddress().length == 4) {
                                            hasIpv4 = true;
                                            break;
                                        }
                                    }
                                    boolean hasIpv6 = false;
                                    // The search for a 16-byte IPv6 address runs only after an
                                    // IPv4 prefix was found, so hasIpv6 stays false when either
                                    // family is missing, and that single test covers both cases.
                                    if (hasIpv4) {
                                        Iterator ipv6Iterator = prefixes.iterator();
                                        while (ipv6Iterator.hasNext()) {
                                            if (((CountryPrefix) ipv6Iterator.next()).address.getAddress().length == 16) {
                                                hasIpv6 = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!hasIpv6) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    // sourceDate and the prefix list are kept together in the
                                    // rules object.
                                    rules = new SmartRoutingRules(sourceDate, prefixes);
                                    // The cache is set only after every check has passed, so a
                                    // failed load leaves it null and the next connect tries again.
                                    SmartRoutingRules.cached = rules;
                                } catch (Exception e) {
                                    // Any Exception from the load (IO, JSON, digest, a failed
                                    // requirement or a parse error) becomes one
                                    // IllegalStateException with SMART_ROUTING_RULES_INVALID,
                                    // keeping the first error as its cause.
                                    throw new IllegalStateException("SMART_ROUTING_RULES_INVALID", e);
                                }
                            }
                        }
                    }
                } else {
                    rules = null;
                }
                // Publishes the rules, or null, for this connect and clears applied; after the
                // tunnel starts, loaded rules with applied still false are reported as
                // unsupported.
                RoutingState.rules = rules;
                RoutingState.applied = false;
                this.service.state = "DEVICE_KEY";
                MutableStateCell stateHolder = this.service.connectionState;
                // Publishes a fresh CONNECTING status with zero traffic counters.
                stateHolder.update(null, new ConnectionInfo(ConnectionState.CONNECTING, 0L, 0L, null, null, null, 62));
                CryptoCodecs cryptoCodecs = new CryptoCodecs(this.service.context);
                // The device key is loaded if one exists, or created otherwise; its public half
                // goes to the server and its private half into the tunnel config.
                WireguardKeyPair keyPair = cryptoCodecs.loadOrCreateKey();
                this.service.state = "CONTROL_SESSION";
                VpnEngine vpnEngine = this.service;
                // The flag is raised before any server call, so the disconnect branch asks the
                // server to stop the session even when this connect fails partway.
                vpnEngine.stopRequested = true;
                ControlClient control = vpnEngine.getTopicsBackend();
                String encoded = keyPair.publicKey.encoded();
                SharedPreferences selectionPrefs = this.service.context.getSharedPreferences("server_selection", Context.MODE_PRIVATE);
                String savedNodeId = selectionPrefs.getString("node_id", null);
                // A blank saved node id counts as no preference.
                if (savedNodeId == null || TextUtils2.isNullOrBlank(savedNodeId)) {
                    savedNodeId = null;
                }
                String serverKey;
                String sessionId;
                String nodeId;
                String clientAddress;
                String dns;
                String allowedIps;
                String expectedExit;
                String probeAddress;
                int probePort;
                List endpoints;
                // Holding the client's lock keeps the whole sequence (stop the old session, list
                // nodes, create the session) from mixing with other requests on the same client.
                // The deadline is 25 s past the current elapsedRealtime, a clock that is not
                // affected by wall-clock changes.
                synchronized (control) {
                    control.deadlineMillis = SystemClock.elapsedRealtime() + 25000;
                    JSONObject currentSession = ControlClient.requestWithDefaults(control, "GET", "/v1/sessions/current", null, null, 60).optJSONObject("session");
                    // When the server still has a session for this client, it must be stopped and
                    // must report ENDED before a new one is opened; any other state aborts with
                    // PREVIOUS_SESSION_STOP_PENDING.
                    if (currentSession != null) {
                        String previousSessionId = currentSession.getString("session_id");
                        JSONObject stopResponse = ControlClient.requestWithDefaults(control, "POST", "/v1/sessions/" + previousSessionId + "/stop", new JSONObject(), null, 56);
                        if (!Intrinsics.areEqual(stopResponse.getString("state"), "ENDED")) {
                            throw new IllegalStateException("PREVIOUS_SESSION_STOP_PENDING");
                        }
                    }
                    // Each entry of the nodes array is parsed in index order into a ServerNode.
                    JSONArray nodeArray = ControlClient.requestWithDefaults(control, "GET", "/v1/nodes", null, null, 60).getJSONArray("nodes");
                    IntRange nodeIndices = IntRanges.until(0, nodeArray.length());
                    ArrayList nodes = new ArrayList(CollectionSizes.sizeOrDefault(nodeIndices, 10));
                    Iterator nodeIterator = nodeIndices.iterator();
                    while (nodeIterator.hasNext()) {
                        JSONObject nodeJson = nodeArray.getJSONObject(((IntProgressionIterator) nodeIterator).nextInt());
                        nodes.add(ControlClient.parseNode(nodeJson));
                    }
                    // Only nodes marked available can be chosen.
                    ArrayList healthyNodes = new ArrayList();
                    for (Object listedNode : nodes) {
                        if (((ServerNode) listedNode).available) {
                            healthyNodes.add(listedNode);
                        }
                    }
                    // The saved node is used when it is still among the available ones; otherwise
                    // NodeSelector chooses from them.
                    ServerNode node = null;
                    for (Object healthyNode : healthyNodes) {
                        if (((ServerNode) healthyNode).id.equals(savedNodeId)) {
                            node = (ServerNode) healthyNode;
                            break;
                        }
                    }
                    if (node == null) {
                        // Weights are computed only when there are two or more nodes; a single
                        // node gets an empty map. If nothing is chosen, for example because the
                        // list is empty, the connect fails with NO_HEALTHY_NODE.
                        node = NodeSelector.select(null, healthyNodes, healthyNodes.size() > 1 ? NodeSelector.weights(healthyNodes) : EmptyMap.VALUE);
                        if (node == null) {
                            throw new IOException("NO_HEALTHY_NODE");
                        }
                    }
                    // A fresh UUID is written to the client state as pending_request_id and saved
                    // before the POST, and the same UUID is passed with the session request.
                    String uuid = UUID.randomUUID().toString();
                    control.getState().put("pending_request_id", uuid);
                    control.tokenStore.save(control.getState());
                    JSONObject sessionResponse = ControlClient.requestWithDefaults(control, "POST", "/v1/sessions", new JSONObject().put("node_id", node.id).put("client_public_key", encoded), uuid, 40);
                    // The new session_id is saved before its state is checked, so a session the
                    // server returns in an unusable state is still on record.
                    control.getState().put("session_id", sessionResponse.getString("session_id"));
                    control.tokenStore.save(control.getState());
                    // Only PREPARING and ACTIVE count as live; any other state ends the connect
                    // with SESSION_ENDED.
                    if (!Lists.listOf(new String[]{"PREPARING", "ACTIVE"}).contains(sessionResponse.getString("state"))) {
                        throw new IllegalStateException("SESSION_ENDED");
                    }
                    String endpoint = sessionResponse.getString("endpoint");
                    if (!Pattern.compile("[0-9.]+:[0-9]{1,5}").matcher(endpoint).matches()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    serverKey = sessionResponse.getString("server_public_key");
                    // The server key must be 43 base64 characters plus one trailing '=', which is
                    // the 44-character base64 form of a 32-byte key.
                    if (!Pattern.compile("[A-Za-z0-9+/]{43}=").matcher(serverKey).matches()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // endpoint_candidates is optional; when present it must hold 1 to 4 entries,
                    // so an empty array or five entries gives INVALID_TUNNEL_CONFIG.
                    JSONArray candidateArray = sessionResponse.optJSONArray("endpoint_candidates");
                    List candidates;
                    if (candidateArray != null) {
                        int length = candidateArray.length();
                        if (1 > length || length >= 5) {
                            throw new IllegalArgumentException("INVALID_TUNNEL_CONFIG");
                        }
                        IntRange candidateIndices = IntRanges.until(0, candidateArray.length());
                        ArrayList candidateList = new ArrayList(CollectionSizes.sizeOrDefault(candidateIndices, 10));
                        candidates = candidateList;
                        Iterator candidateIterator = candidateIndices.iterator();
                        while (candidateIterator.hasNext()) {
                            String value = candidateArray.getString(((IntProgressionIterator) candidateIterator).nextInt());
                            // candidates must share the endpoint's host and carry a valid port
                            if (Pattern.compile("[0-9.]+:[0-9]{1,5}").matcher(value).matches()
                                    && TextUtils2.hostOf(value).equals(TextUtils2.hostOf(endpoint))) {
                                // The port is the text after the first colon, parsed as an integer
                                // and required to be 1 to 65535.
                                int colon = TextUtils2.indexOf(value, ':', 0, 6);
                                String port;
                                if (colon == -1) {
                                    port = value;
                                } else {
                                    port = value.substring(colon + 1, value.length());
                                }
                                int portNumber = Integer.parseInt(port);
                                if (1 <= portNumber && portNumber < 65536) {
                                    candidateList.add(value);
                                    continue;
                                }
                            }
                            // Reached by any candidate that fails a check; a single bad entry
                            // rejects the whole session config.
                            throw new IllegalArgumentException("INVALID_TUNNEL_CONFIG");
                        }
                    } else {
                        // Without candidates, the primary endpoint is the only choice.
                        candidates = ListFactory.of(endpoint);
                    }
                    sessionId = sessionResponse.getString("session_id");
                    nodeId = sessionResponse.getString("node_id");
                    clientAddress = ControlClient.parseTunnelList("client_assigned_address", sessionResponse);
                    dns = ControlClient.parseTunnelList("dns", sessionResponse);
                    allowedIps = ControlClient.parseTunnelList("allowed_ips", sessionResponse);
                    expectedExit = sessionResponse.getString("expected_exit_ipv4");
                    probeAddress = sessionResponse.getString("probe_address");
                    probePort = sessionResponse.getInt("probe_port");
                    // The primary endpoint goes first, followed by the candidates, and duplicates
                    // are removed in order. For example, endpoint A with candidates [B, A] gives
                    // [A, B].
                    ArrayList allEndpoints = CollectionExt.plus(ListFactory.of(endpoint), candidates);
                    endpoints = CollectionExt.toList(new LinkedHashSet(allEndpoints));
                }
                VpnEngine engine = this.service;
                BackendStats backendStats = engine.logBuffer;
                // The last endpoint that passed the check in the confirm branch, if any; it is
                // kept only when it is still in this session's list.
                String working = engine.prefs.getString("working", null);
                // The set of tried endpoints lives in the engine's logBuffer, so it persists
                // across connect attempts until the confirm branch resets it.
                Set tried = (LinkedHashSet) backendStats.data;
                Iterable previous = working != null ? ListFactory.of(working) : NoItemsList.INSTANCE;
                ArrayList previousEndpoints = new ArrayList();
                for (Object next : previous) {
                    if (endpoints.contains((String) next)) {
                        previousEndpoints.add(next);
                    }
                }
                // The working endpoint is put first and duplicates are removed again, then the
                // first endpoint not yet tried is chosen. For example, endpoints [A, B], working B
                // and tried {B} give the order [B, A], so A is picked.
                ArrayList ordered = CollectionExt.plus(previousEndpoints, endpoints);
                // the last working endpoint goes first, endpoints already tried are skipped
                Iterator orderedIterator = CollectionExt.toList(new LinkedHashSet(ordered)).iterator();
                String untried = null;
                while (orderedIterator.hasNext()) {
                    String endpointCandidate = (String) orderedIterator.next();
                    if (!tried.contains(endpointCandidate)) {
                        untried = endpointCandidate;
                        break;
                    }
                }
                if (untried != null) {
                    // The chosen endpoint is marked as tried before it is used, so a failed
                    // attempt makes the next connect move to another endpoint; once all have been
                    // tried, the connect reports ENDPOINTS_EXHAUSTED.
                    tried.add(untried);
                    // The config records the chosen endpoint and the full endpoint list, and is
                    // stored as the engine's current session.
                    TunnelConfig cfg = new TunnelConfig(sessionId, nodeId, untried, serverKey, clientAddress, dns, allowedIps, expectedExit, probeAddress, probePort, endpoints);
                    this.service.session = cfg;
                    Log.i("JellyVPN/Engine", "Trying endpoint ".concat(cfg.endpoint));
                    AppSettings routing = new AppSettings(this.service.context);
                    Set excluded = NoItemsSet.INSTANCE;
                    Context appContext = routing.context;
                    SharedPreferences settingsPrefs = routing.prefs;
                    // App exclusion is used only when enabled is true; the stored set defaults to
                    // empty.
                    boolean enabled = settingsPrefs.getBoolean("enabled", false);
                    Iterable stringSet = settingsPrefs.getStringSet("excluded", excluded);
                    Iterable stored = CollectionExt.toSet(stringSet == null ? excluded : stringSet);
                    if (enabled) {
                        // unknown packages and packages sharing this app's uid can't be excluded
                        Collection installed = new LinkedHashSet();
                        // Each stored package name is looked up; names that are not installed, and
                        // packages sharing this app's uid, are dropped.
                        for (Object item : stored) {
                            String name = (String) item;
                            try {
                                ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(name, 0);
                                if (applicationInfo.uid == appContext.getApplicationInfo().uid) {
                                    continue;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                continue;
                            }
                            installed.add(item);
                        }
                        String packageName = appContext.getPackageName();
                        if (enabled) {
                            Set apps = new LinkedHashSet();
                            // The second pass goes over stored again and keeps only the installed
                            // names, in stored order, before the filter is applied with this app's
                            // package name.
                            for (Object item : stored) {
                                if (installed.contains(item)) {
                                    apps.add(item);
                                }
                            }
                            excluded = ExcludedAppsFilter.apply(apps, packageName);
                        }
                    }
                    // An empty set leaves a blank line in the config. Otherwise the names are
                    // sorted and comma-joined; for example {b.app, a.app} gives
                    // ExcludedApplications = a.app, b.app.
                    String excludedLine = excluded.isEmpty() ? ""
                            : "ExcludedApplications = ".concat(CollectionExt.joinToString(CollectionExt.sorted(excluded), ", ", null, null, null, 62));
                    String privateKey = keyPair.privateKey.encoded();
                    // The config is WireGuard's INI text with its common indentation removed by
                    // trimIndent; MTU is fixed at 1280 and PersistentKeepalive at 25 seconds.
                    String config = TextIndent.trimIndent("\n                [Interface]\n                PrivateKey = " + privateKey + "\n                Address = " + cfg.clientAddress + "\n                DNS = " + cfg.dns + "\n                MTU = 1280\n                " + excludedLine + "\n                [Peer]\n                PublicKey = " + cfg.serverPublicKey + "\n                Endpoint = " + cfg.endpoint + "\n                AllowedIPs = " + cfg.allowedIps + "\n                PersistentKeepalive = 25\n            ");
                    this.service.state = "TUNNEL_START";
                    // The config bytes are UTF-8, and the stream is closed on both paths, as with
                    // the asset stream above.
                    ByteArrayInputStream configStream = new ByteArrayInputStream(Objects.requireNonNull(config.getBytes(Charsets.UTF_8)));
                    VpnEngine tunnelEngine = this.service;
                    try {
                        GoBackend backend = tunnelEngine.getBackend();
                        Tunnel tunnel = tunnelEngine.tunnelToken;
                        // The parsed config is passed to the Go backend together with the engine's
                        // tunnel token.
                        backend.setState(3, WgConfig.parse(configStream), tunnel);
                    } catch (Throwable th) {
                        CloseableUtils.closeFinally(configStream, th);
                        throw th;
                    }
                    configStream.close();
                    // Rules that were loaded but not marked applied by the time the tunnel is up
                    // are reported as SMART_ROUTING_UNSUPPORTED.
                    if (RoutingState.rules != null && !RoutingState.applied) {
                        Failures.fail("SMART_ROUTING_UNSUPPORTED");
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                Failures.fail("ENDPOINTS_EXHAUSTED");
                return null;
            }
            Failures.fail("PERMISSION_REQUIRED");
            return null;
        } catch (Throwable error) {
            // Everything thrown above, checked or unchecked, propagates unwrapped through rethrow.
            throw rethrow(error);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch builds a fresh instance with the same label and runs invokeSuspend with
        // Unit. For labels 0, 1, 2 and 5 that result is discarded and Unit is returned; for 3, 4
        // and any other label the branch's own result is returned.
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (label) {
            case 0:
                Continuation create = create(continuation, coroutineScope);
                Unit unit2 = Unit.INSTANCE;
                ((ConnectSessionCoroutine) create).invokeSuspend(unit2);
                return unit2;
            case 1:
                Continuation create1 = create(continuation, coroutineScope);
                Unit unit1 = Unit.INSTANCE;
                ((ConnectSessionCoroutine) create1).invokeSuspend(unit1);
                return unit1;
            case 2:
                Continuation create2 = create(continuation, coroutineScope);
                Unit unit3 = Unit.INSTANCE;
                ((ConnectSessionCoroutine) create2).invokeSuspend(unit3);
                return unit3;
            case 3:
                return ((ConnectSessionCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 4:
                return ((ConnectSessionCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 5:
                Continuation create3 = create(continuation, coroutineScope);
                Unit unit4 = Unit.INSTANCE;
                ((ConnectSessionCoroutine) create3).invokeSuspend(unit4);
                return unit4;
            default:
                return ((ConnectSessionCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The label and engine are copied to the new instance; any label outside 0 to 5 becomes 6.
        int label = this.label;
        VpnEngine vpnEngine = this.service;
        switch (label) {
            case 0:
                return new ConnectSessionCoroutine(vpnEngine, continuation, 0);
            case 1:
                return new ConnectSessionCoroutine(vpnEngine, continuation, 1);
            case 2:
                return new ConnectSessionCoroutine(vpnEngine, continuation, 2);
            case 3:
                return new ConnectSessionCoroutine(vpnEngine, continuation, 3);
            case 4:
                return new ConnectSessionCoroutine(vpnEngine, continuation, 4);
            case 5:
                return new ConnectSessionCoroutine(vpnEngine, continuation, 5);
            default:
                return new ConnectSessionCoroutine(vpnEngine, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        // In the exit-check branches i starts at 1 and drops to 0 when no peer has received bytes.
        // The heartbeat branch reuses it as its failure flag.
        int i = 1;
        Object result = null;
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Exit recheck: returns Unit when no check is due or the check passes, and null
                // after EXIT_IP_MISMATCH.
                TunnelConfig cfg = VpnEngine.requireSession(this.service);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                VpnEngine engine = this.service;
                // re-verify the exit address at most once a minute
                if (elapsedRealtime - engine.lastVerifiedAt >= 60000L) {
                    boolean exitMismatch = false;
                    try {
                        Network network = VpnEngine.requireNetwork(engine);
                        String exitIp = VpnEngine.fetchExitIp(this.service, network);
                        BackendStats stats = this.service.getBackend().getStatistics(this.service.tunnelToken);
                        // Any peer with rxBytes above zero counts as proof that the tunnel has
                        // received traffic; a missing entry counts as zero.
                        PublicKeyId[] keys = (PublicKeyId[]) ((HashMap) stats.data).keySet().toArray(new PublicKeyId[0]);
                        int length = keys.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                i = 0;
                                break;
                            }
                            PublicKeyId key = keys[index];
                            PeerStats peerStats = (PeerStats) ((HashMap) stats.data).get(key);
                            if ((peerStats != null ? peerStats.rxBytes : 0L) > 0L) {
                                break;
                            }
                            index++;
                        }
                        String expected = cfg.expectedExitIpv4;
                        // A mismatch is any of: no received bytes, a blank expected address, or an
                        // exit IP that differs from it.
                        if (i == 0 || TextUtils2.isNullOrBlank(expected) || !expected.equals(exitIp)) {
                            exitMismatch = true;
                        }
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e) {
                        Log.w("JellyVPN/Engine", this.service.state + "/" + e.getClass().getSimpleName());
                    }
                    if (exitMismatch) {
                        Failures.fail("EXIT_IP_MISMATCH");
                        return null;
                    }
                    this.service.lastVerifiedAt = SystemClock.elapsedRealtime();
                }
                return Unit.INSTANCE;
            }
            case 1:
                return connect(obj);
            case 2: {
                ResultKt.throwOnFailure(obj);
                MutableStateCell connectionState = this.service.connectionState;
                // DISCONNECTING is published first, built as a copy of the current status.
                connectionState.update(null, ConnectionInfo.copy((ConnectionInfo) connectionState.getValue(), ConnectionState.DISCONNECTING, null, 62));
                try {
                    VpnEngine engine = this.service;
                    // The server stop is sent only when connect raised the flag, and the flag is
                    // cleared only after stopSession returns.
                    if (engine.stopRequested) {
                        engine.getTopicsBackend().stopSession();
                        this.service.stopRequested = false;
                    }
                } finally {
                    VpnEngine engine = this.service;
                    engine.session = null;
                    try {
                        engine.getBackend().setState(1, null, this.service.tunnelToken);
                    } finally {
                        RoutingState.rules = null;
                        RoutingState.applied = false;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                // Confirm: measures latency and fetches the exit IP through the VPN network, then
                // requires received bytes and an exit IP equal to expected_exit_ipv4.
                TunnelConfig cfg = VpnEngine.requireSession(this.service);
                Network network = VpnEngine.requireNetwork(this.service);
                long latency = VpnEngine.measureLatency(this.service, network, cfg);
                String exitIp = VpnEngine.fetchExitIp(this.service, network);
                this.service.state = "HANDSHAKE";
                BackendStats stats = this.service.getBackend().getStatistics(this.service.tunnelToken);
                PublicKeyId[] keys = (PublicKeyId[]) ((HashMap) stats.data).keySet().toArray(new PublicKeyId[0]);
                int length = keys.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        i = 0;
                        break;
                    }
                    PublicKeyId key = keys[index];
                    PeerStats peerStats = (PeerStats) ((HashMap) stats.data).get(key);
                    if ((peerStats != null ? peerStats.rxBytes : 0L) > 0L) {
                        break;
                    }
                    index++;
                }
                String expected = cfg.expectedExitIpv4;
                if (i != 0 && !TextUtils2.isNullOrBlank(expected) && expected.equals(exitIp)) {
                    // On success the check time is recorded, a heartbeat is sent, the endpoint is
                    // saved as working, the tried set is reset, and CONNECTED is published with
                    // traffic totals, exit IP, latency and node id.
                    this.service.lastVerifiedAt = SystemClock.elapsedRealtime();
                    this.service.state = "CONTROL_HEARTBEAT";
                    VpnEngine engine = this.service;
                    MutableStateCell accountState = engine.accountState;
                    TunnelStats status = engine.getTopicsBackend().sendHeartbeat(cfg);
                    accountState.update(null, status);
                    this.service.prefs.edit().putString("working", cfg.endpoint).apply();
                    BackendStats triedEndpoints = this.service.logBuffer;
                    String endpoint = cfg.endpoint;
                    Set tried = (LinkedHashSet) triedEndpoints.data;
                    // Afterwards the tried set holds only this endpoint; for example {A, B} with
                    // cfg.endpoint B becomes {B}.
                    tried.clear();
                    tried.add(endpoint);
                    ConnectionInfo info = new ConnectionInfo(ConnectionState.CONNECTED, stats.totalRx(), stats.totalTx(), exitIp, null, Long.valueOf(latency), cfg.nodeId);
                    MutableStateCell connectionState = this.service.connectionState;
                    connectionState.update(null, info);
                    result = info;
                } else {
                    // On a mismatch nothing is recorded and the branch returns null.
                    Failures.fail("EXIT_IP_MISMATCH");
                }
                return result;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                TunnelConfig cfg = VpnEngine.requireSession(this.service);
                // Heartbeat: i stays 1 unless sendHeartbeat returns normally. Cancellation and
                // messages listed in SessionErrors.FATAL_CODES are rethrown; any other error is
                // only logged.
                this.service.state = "CONTROL_HEARTBEAT";
                try {
                    VpnEngine engine = this.service;
                    MutableStateCell accountState = engine.accountState;
                    TunnelStats status = engine.getTopicsBackend().sendHeartbeat(cfg);
                    accountState.update(null, status);
                    i = 0;
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (SessionErrors.FATAL_CODES.contains(message)) {
                        throw e;
                    }
                    Log.w("JellyVPN/Engine", "CONTROL_HEARTBEAT/".concat(e.getClass().getSimpleName()));
                }
                Network network = VpnEngine.requireNetwork(this.service);
                long latency = VpnEngine.measureLatency(this.service, network, cfg);
                BackendStats stats = this.service.getBackend().getStatistics(this.service.tunnelToken);
                // The status is published even after a failed heartbeat, with fresh latency and
                // totals and the exit IP carried over from the previous status.
                ConnectionInfo info = new ConnectionInfo(ConnectionState.CONNECTED, stats.totalRx(), stats.totalTx(), this.service.connectionState.getValue().exitIp, null, Long.valueOf(latency), cfg.nodeId);
                MutableStateCell connectionState = this.service.connectionState;
                connectionState.update(null, info);
                // The branch returns the new status only when the heartbeat succeeded; otherwise
                // it reports CONTROL_HEARTBEAT_FAILED.
                if (i == 0) {
                    result = info;
                } else {
                    this.service.state = "CONTROL_HEARTBEAT";
                    Failures.fail("CONTROL_HEARTBEAT_FAILED");
                }
                return result;
            }
            case 5: {
                VpnEngine engine = this.service;
                MutableStateCell accountState = engine.accountState;
                ResultKt.throwOnFailure(obj);
                try {
                    // A failed quota fetch sets the account state to null instead of propagating;
                    // cancellation is still rethrown.
                    TunnelStats status = engine.getTopicsBackend().getTodayQuota();
                    accountState.update(null, status);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    accountState.update(null, null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for label 6, which create uses for every label outside 0 to 5.
                ResultKt.throwOnFailure(obj);
                VpnEngine engine = this.service;
                GoBackend backend = engine.getBackend();
                Tunnel tunnel = engine.tunnelToken;
                // This returns null unless backend.currentTunnel is this engine's tunnelToken. Otherwise it
                // returns the received and sent totals as a pair.
                if (backend.currentTunnel == tunnel) {
                    BackendStats stats = engine.getBackend().getStatistics(tunnel);
                    long rx = stats.totalRx();
                    Long rxBytes = Long.valueOf(rx);
                    long tx = stats.totalTx();
                    Long txBytes = Long.valueOf(tx);
                    result = new Pair(rxBytes, txBytes);
                }
                return result;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
