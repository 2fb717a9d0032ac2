package unnamed

/** One update of the server list: the new snapshot and the ids whose probe failed. */
data class ServerListResult(
    @JvmField val snapshot: ServerSnapshot,
    @JvmField val failedIds: Set<String>,
)
