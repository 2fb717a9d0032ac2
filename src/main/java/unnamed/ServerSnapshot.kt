package unnamed

/** The node list and the latencies measured for it, by node id. */
data class ServerSnapshot(
    @JvmField val nodes: List<ServerNode>,
    @JvmField val latencies: Map<String, Long>,
)
