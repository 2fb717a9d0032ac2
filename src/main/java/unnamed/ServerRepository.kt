package unnamed

import android.content.Context
import android.os.SystemClock
import java.io.IOException
import java.net.InetAddress
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Nodes from the control server's /v1/nodes and their measured latencies. The latest snapshot is
 * kept for the next screen that opens.
 */
class ServerRepository(context: Context) {
    private val engine = AppComponent.INSTANCE.get(context)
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
                val latency = measureLatency(node)
                if (latency != null) latencies[node.id] = latency else failed.add(node.id)
            }
        } finally {
            measuring.value = false
        }
        val snapshot = ServerSnapshot(nodes, latencies)
        cachedSnapshot = snapshot
        return ServerListResult(snapshot, failed)
    }

    /** Up to three attempts 200 ms apart; the time includes resolving the host. Null when all fail. */
    private fun measureLatency(node: ServerNode): Long? {
        val host = node.address ?: return null
        repeat(3) { attempt ->
            val startedAt = SystemClock.elapsedRealtime()
            try {
                if (InetAddress.getByName(host).isReachable(1500)) {
                    return SystemClock.elapsedRealtime() - startedAt
                }
            } catch (cause: IOException) {
                // counts as a failed attempt
            }
            if (attempt < 2) Thread.sleep(200)
        }
        return null
    }
}
