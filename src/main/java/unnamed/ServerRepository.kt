package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Nodes from the control server's /v1/nodes and their measured latencies. The latest snapshot is
 * kept for the next screen that opens.
 */
class ServerRepository(context: Context) {
    private val engine = AppComponent.INSTANCE.get(context)
    /** Runs the engine's own node probe apart from the app's engine, whose step name a connect reports. */
    private val prober by lazy { VpnEngine(context.applicationContext) }
    /** True while latencies are being measured. */
    val measuring = MutableStateFlow(false)

    companion object {
        @JvmField
        @Volatile
        var cachedSnapshot: ServerSnapshot? = null
    }

    fun refreshServers(): ServerListResult = fetchServers({ emptyList() }, { null })

    /**
     * Loads the nodes and measures every available one that is a target (null means all) and not
     * excluded; the others keep their previous latency.
     */
    fun fetchServers(excluded: () -> List<String>, targets: () -> List<String>?): ServerListResult {
        // Holding the control object keeps its token refresh from interleaving with its other users.
        val control = engine.topicsBackend
        val array = synchronized(control) {
            control.deadlineMillis = SystemClock.elapsedRealtime() + 10000L
            ControlClient.requestWithDefaults(control, "GET", "/v1/nodes", null, null, 60)
        }.getJSONArray("nodes")
        val nodes = (0 until array.length()).map { ControlClient.parseNode(array.getJSONObject(it)) }
        // parseNode keeps the endpoint's host; the probe also needs its port
        val ports = (0 until array.length()).associate { array.getJSONObject(it).let { o -> o.getString("") to o.optString("endpoint").substringAfterLast(':').toIntOrNull() } }
        val network = controlNetwork()
        val skipped = excluded().toSet()
        val wanted = targets()?.toSet()
        val previous = cachedSnapshot?.latencies.orEmpty()
        val latencies = LinkedHashMap<String, Long>()
        val failed = LinkedHashSet<String>()
        measuring.value = true
        try {
            for (node in nodes) {
                if (!node.available) continue
                if (node.id in skipped || (wanted != null && node.id !in wanted)) {
                    previous[node.id]?.let { latencies[node.id] = it }
                    continue
                }
                val latency = measureLatency(node, ports[node.id], network)
                if (latency != null) latencies[node.id] = latency else failed.add(node.id)
            }
        } finally {
            measuring.value = false
        }
        val snapshot = ServerSnapshot(nodes, latencies)
        cachedSnapshot = snapshot
        return ServerListResult(snapshot, failed)
    }

    /**
     * The engine's node probe (three attempts, the time includes resolving the host) on the node's
     * endpoint. Outside a session a node answers with no token; the session's node with its id.
     */
    private fun measureLatency(node: ServerNode, port: Int?, network: Network?): Long? {
        val host = node.address ?: return null
        if (port == null || network == null) return null
        val session = engine.engine.session
        val token = if (session != null && session.nodeId == node.id) session.sessionId else ""
        return try {
            VpnEngine.measureLatency(prober, network, TunnelConfig(token, node.id, null, null, null, null, null, null, host, port, null))
        } catch (cause: java.util.concurrent.CancellationException) {
            throw cause
        } catch (cause: Exception) {
            null
        }
    }

    /** Like control traffic, the probe goes over a validated network that is not a VPN. */
    private fun controlNetwork(): Network? {
        val manager = engine.context.getSystemService(ConnectivityManager::class.java)!!
        return manager.allNetworks.firstOrNull { network ->
            manager.getNetworkCapabilities(network)?.let {
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && !it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } == true
        }
    }
}
