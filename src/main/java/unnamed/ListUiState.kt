package unnamed

/** What the server list shows: the snapshot, whether it is loading or failed, and per-row checks. */
data class ListUiState(
    @JvmField val snapshot: ServerSnapshot? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val updateFailed: Boolean = false,
    @JvmField val measuring: Boolean = false,
    @JvmField val checkingIds: Set<String> = emptySet(),
    @JvmField val probeFailedIds: Set<String> = emptySet(),
) {
    /** Bit 1 of mask leaves the snapshot out; every other field takes its default. */
    constructor(snapshot: ServerSnapshot?, mask: Int) : this(if (mask and 1 != 0) null else snapshot)

    fun withResult(result: ServerListResult): ListUiState = copy(
        snapshot = result.snapshot,
        loading = false,
        updateFailed = false,
        checkingIds = emptySet(),
        probeFailedIds = result.failedIds,
    )

    fun fromResult(result: ServerListResult, refreshing: Boolean): ListUiState = withResult(result).copy(measuring = refreshing)
}
