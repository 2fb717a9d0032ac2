package unnamed

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/**
 * The process-wide VPN graph: the engine, its connection and quota states, the tried-endpoint
 * history, and the recovery and stop flags the service reads.
 */
class AppEngine(@JvmField val context: Context) {
    /** A read-only view over a state cell. */
    class StateView(@JvmField val source: MutableStateCell<*>)

    @JvmField val engine = VpnEngine(context)
    @JvmField val connectionStateSource: MutableStateCell<ConnectionInfo> = engine.connectionState
    @JvmField val connectionState = StateView(connectionStateSource)
    @JvmField val quotaState = StateView(engine.accountState)
    @JvmField val serverHistory = engine.logBuffer
    @JvmField val connectionInfo = connectionStateSource
    @JvmField val status = connectionStateSource
    @JvmField val stateFlow = connectionStateSource
    @JvmField val controller: AppEngine = this
    @JvmField val connectionRepository: AppEngine = this
    val connectionStateFlow: StateFlow<ConnectionInfo> get() = engine.connectionStateFlow
    val quota: StateFlow<TunnelStats?> get() = engine.quota
    val topicsBackend: ControlClient get() = engine.topicsBackend
    @Volatile private var stopRequest: String? = null
    /** When the home screens first saw this connection CONNECTED (elapsed realtime), 0 while not connected. */
    @JvmField var connectedSince = 0L

    /** While the service restarts itself, the state reads RECONNECTING. */
    fun setRecovering(value: Boolean) {
        if (value) engine.setConnecting(true)
    }

    fun setConnecting(reconnecting: Boolean) = engine.setConnecting(reconnecting)

    suspend fun connect() {
        stopRequest = null
        engine.connect()
    }

    suspend fun verify(): ConnectionInfo = engine.verifyConnection()

    /** The periodic check while connected: heartbeat with latency, then the exit address once a minute. */
    suspend fun start() {
        engine.refreshStatus()
        engine.recheckExit()
    }

    /** Forgets a session the server has ended, so the next connect does not try to stop it. */
    fun clearSession() {
        val control = engine.topicsBackend
        synchronized(control) {
            control.state.remove("session_id")
            control.state.remove("pending_request_id")
            control.tokenStore.save(control.state)
        }
        engine.stopRequested = false
        engine.session = null
    }

    /** Non-null once the user asked to stop; a failing connection then does not reconnect. */
    fun stopReason(): String? = stopRequest

    fun requestStop(reason: String) {
        stopRequest = reason
    }

    suspend fun shutdown() = engine.disconnect()

    fun reportError(error: Throwable) {
        engine.recordError(error as? Exception ?: RuntimeException(error))
        engine.markError()
    }

    /** The service is gone: an error the user did not stop stays shown, else the state returns to DISCONNECTED. */
    fun markStopped() {
        val error = connectionStateSource.value.errorCode
        connectionStateSource.value = if (error != null && stopRequest == null) ConnectionInfo(state = ConnectionState.ERROR, errorCode = error) else ConnectionInfo()
    }
}
