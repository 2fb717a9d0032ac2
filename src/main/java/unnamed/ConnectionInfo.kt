package unnamed

/** One reading of the VPN connection: state, traffic, exit IP, error code, latency and node. */
data class ConnectionInfo(
    @JvmField val state: ConnectionState = ConnectionState.DISCONNECTED,
    @JvmField val rxBytes: Long = 0L,
    @JvmField val txBytes: Long = 0L,
    @JvmField val exitIp: String? = null,
    @JvmField val errorCode: String? = null,
    @JvmField val latencyMs: Long? = null,
    @JvmField val node: String? = null,
) {
    /** Set bits in mask take the default for that position: 1 state, 2 rx, 4 tx, 8 exit IP, 16 error, 32 latency. */
    constructor(state: ConnectionState?, rxBytes: Long, txBytes: Long, exitIp: String?, errorCode: String?, latencyMs: Long?, mask: Int) : this(
        if (mask and 1 != 0 || state == null) ConnectionState.DISCONNECTED else state,
        if (mask and 2 != 0) 0L else rxBytes,
        if (mask and 4 != 0) 0L else txBytes,
        if (mask and 8 != 0) null else exitIp,
        if (mask and 16 != 0) null else errorCode,
        if (mask and 32 != 0) null else latencyMs,
    )

    companion object {
        /** Set bits in mask keep the source's value: 1 the state, 16 the error code. */
        @JvmStatic
        fun copy(source: ConnectionInfo, state: ConnectionState?, errorCode: String?, mask: Int): ConnectionInfo = source.copy(
            state = if (mask and 1 != 0 || state == null) source.state else state,
            errorCode = if (mask and 16 != 0) source.errorCode else errorCode,
        )
    }
}
