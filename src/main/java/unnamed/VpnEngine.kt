/*
 * Runs a VPN through GoBackend and publishes connection and quota state as flows. Each public
 * suspend method hands a labelled ConnectSessionCoroutine to Dispatchers.IO. connect, disconnect,
 * verifyConnection and recheckExit hold the mutex, so they never overlap, while refreshStatus and
 * refreshStatistics run without it. The companion exposes the private checks as static calls
 * taking the engine: requireSession, the VPN network lookup, the DNS and exit-IP probe, and the
 * node latency probe. The three network checks set state before they work, so recordError can tag
 * a failure with its step, and markError publishes the resulting lastError.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.SystemClock
import android.util.Log
import com.wireguard.android.backend.GoBackend
import java.io.Serializable
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.security.SecureRandom
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class VpnEngine(
    @JvmField val context: Context,
) {
    /**
     * requireSession hands this out only while the backend's current tunnel is tunnelToken.
     */
    @JvmField var session: TunnelConfig? = null
    /**
     * markError publishes this value, and recordError overwrites it on every failure.
     */
    var lastError = "CONNECTION_VERIFICATION_FAILED"
    /**
     * Holds the name of the step in progress. It is volatile, so a value set on the IO thread can
     * be read elsewhere, and recordError builds its fallback code from it.
     */
    @Volatile @JvmField var state = "IDLE"
    @JvmField var lastVerifiedAt = 0L
    @JvmField var stopRequested = false
    /**
     * Writers assign connectionState.value directly, and readers get the read-only view below.
     */
    @JvmField val connectionState = MutableStateCell(ConnectionInfo())
    val connectionStateFlow: StateFlow<ConnectionInfo> = connectionState.asStateFlow()
    @JvmField val accountState = MutableStateCell<TunnelStats?>(null)
    val quota: StateFlow<TunnelStats?> = accountState.asStateFlow()
    /**
     * GoBackend is built only on the first read of backend, not when the engine is constructed.
     */
    private val backendLazy = lazy { GoBackend(context) }
    private val mutex = Mutex()
    @JvmField val logBuffer = BackendStats(8)
    @JvmField val prefs = context.getSharedPreferences("vpn_endpoint", Context.MODE_PRIVATE)
    val backend by backendLazy
    /**
     * Built lazily too, with a SwitchCallback that holds this engine.
     */
    private val topicsLazy = lazy { ControlClient(context, SwitchCallback(14, this)) }
    val topicsBackend by topicsLazy
    /**
     * Each engine gets its own instance, so two engines never share this tunnel object.
     */
    @JvmField val tunnelToken = TunnelKey(19)

    /**
     * A reconnect keeps the current node, while a fresh connect clears it; copy leaves every other
     * field, such as errorCode, unchanged.
     */
    fun setConnecting(reconnecting: Boolean) {
        connectionState.value = connectionState.value.copy(
            state = if (reconnecting) ConnectionState.RECONNECTING else ConnectionState.CONNECTING,
            node = if (reconnecting) connectionState.value.node else null,
        )
    }

    /**
     * Builds a new ConnectionInfo instead of copying, so node and all unset fields go back to
     * their defaults.
     */
    fun markError() {
        connectionState.value = ConnectionInfo(
            state = ConnectionState.ERROR,
            errorCode = lastError,
        )
    }

    fun recordError(cause: Exception) {
        // These codes arrive as exception messages from error(...), which throws
        // IllegalStateException, and are kept verbatim; for example, error("NODE_FULL") sets
        // lastError to NODE_FULL.
        val expectedError = setOf(
            "QUOTA_EXHAUSTED",
            "SESSION_ENDED",
            "TUNNEL_DOWN",
            "SESSION_MISSING",
            "NODE_UNAVAILABLE",
            "NO_HEALTHY_NODE",
            "NODE_FULL",
            "NODE_BUDGET_LIMIT",
            "OPERATIONS_UNAVAILABLE",
            "PERMISSION_REQUIRED",
            "RATE_LIMITED",
            "SMART_ROUTING_UNSUPPORTED",
            "SMART_ROUTING_LOCKDOWN",
            "SMART_ROUTING_RULES_INVALID",
        )
        val message = cause.message
        if (message != null && expectedError.contains(message)) {
            lastError = message
            Log.w("ExampleNet/Engine", message)
            return
        }
        // Any other message, including DNS_FAILED, becomes the step plus the exception class; for
        // example, a DNS timeout gives DNS/IllegalStateException.
        val failureMessage = "$state/${cause.javaClass.simpleName}"
        lastError = failureMessage
        Log.w("ExampleNet/Engine", failureMessage)
    }

    private fun requireSession(): TunnelConfig {
        val expectedSession = session
        // Reference identity, not equality: the session counts only while backend.currentTunnel is this
        // engine's own tunnelToken instance.
        val isReady = backend.currentTunnel === tunnelToken
        // A current tunnel without a session gives SESSION_MISSING, and a tunnel that is not
        // current gives TUNNEL_DOWN whatever the session holds.
        if (isReady && expectedSession != null) return expectedSession
        error(if (isReady) "SESSION_MISSING" else "TUNNEL_DOWN")
    }

    private fun findVpnNetwork(): Network {
        state = "VPN_NETWORK"
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        // Takes the first network with VPN transport in allNetworks order; if none has it, the
        // call fails with VPN_NETWORK_UNAVAILABLE.
        val vpnNetwork = connectivityManager.allNetworks.firstOrNull { network ->
            connectivityManager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
        if (vpnNetwork == null) {
            error("VPN_NETWORK_UNAVAILABLE")
        }
        return vpnNetwork
    }

    private fun checkConnectivity(vpnNetwork: Network): String {
        state = "DNS"
        // A one-off executor caps the DnsLookupTask lookup on vpnNetwork at 3 seconds, and
        // shutdownNow in finally releases its thread on every path.
        val executor = Executors.newSingleThreadExecutor()
        val resolveTask = executor.submit(DnsLookupTask(7, vpnNetwork))
        try {
            // Timeouts and lookup failures both become DNS_FAILED. An interrupt re-sets the
            // thread's interrupt flag and turns into a CancellationException, so callers see
            // cancellation rather than a DNS error.
            val resolvedAddresses: Array<InetAddress> = try {
                resolveTask.get(3, TimeUnit.SECONDS)
            } catch (e: CancellationException) {
                resolveTask.cancel(true)
                throw e
            } catch (e: TimeoutException) {
                resolveTask.cancel(true)
                throw IllegalStateException("DNS_FAILED")
            } catch (e: InterruptedException) {
                resolveTask.cancel(true)
                Thread.currentThread().interrupt()
                throw CancellationException("DNS")
            } catch (e: Exception) {
                throw IllegalStateException("DNS_FAILED")
            }
            // An empty result counts as a failed lookup.
            if (resolvedAddresses.isEmpty()) {
                throw IllegalStateException("DNS_FAILED")
            }
        } finally {
            executor.shutdownNow()
        }

        state = "INTERNET"
        // Opening through vpnNetwork routes the request over the VPN, and the service answers with
        // the caller's public address as plain text.
        val connection = vpnNetwork.openConnection(URL("https://api.ipify.org")) as HttpURLConnection
        try {
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            connection.useCaches = false
            // Reading responseCode makes the connection, under the 3000 ms limits set above.
            if (connection.responseCode != 200) {
                throw IllegalStateException("INTERNET_PROBE_FAILED")
            }
            val ip = connection.inputStream.bufferedReader(Charsets.UTF_8).use { reader ->
                reader.readText().trim()
            }
            // A trimmed body over 64 characters is rejected; since that message is not a known
            // code, recordError logs INTERNET/IllegalStateException.
            if (ip.length > 64) {
                throw IllegalStateException("Check failed.")
            }
            return ip
        } finally {
            connection.disconnect()
        }
    }

    private fun measureNodeLatency(vpnNetwork: Network, endpoint: TunnelConfig): Long {
        state = "NODE_PROBE"
        var lastFailure: Exception = IllegalStateException("NODE_PROBE_FAILED")
        // Makes up to three attempts and returns the elapsed milliseconds of the first attempt
        // that is answered correctly.
        repeat(3) { attempt ->
            val nonceBytes = ByteArray(16)
            SecureRandom().nextBytes(nonceBytes)
            // Two lowercase hex digits per byte give 32 characters for the 16 random bytes.
            val nonce = nonceBytes.joinToString("") { "%02x".format(it) }
            val probePayload = "examplenet-m1:$nonce".toByteArray(Charsets.UTF_8)
            // The timer starts before the host lookup and socket setup, so the result includes
            // them as well as the round trip.
            val startedAt = SystemClock.elapsedRealtime()
            try {
                DatagramSocket().use { socket ->
                    vpnNetwork.bindSocket(socket)
                    // A receive timeout or a wrong reply is stored in lastFailure and leads to
                    // another attempt.
                    socket.soTimeout = 1500
                    socket.connect(InetAddress.getByName(endpoint.host), endpoint.port)
                    socket.send(DatagramPacket(probePayload, probePayload.size))
                    // Java truncates datagrams longer than 256 bytes, so an oversized reply fails
                    // the comparison.
                    val responseBytes = ByteArray(256)
                    val response = DatagramPacket(responseBytes, responseBytes.size)
                    socket.receive(response)
                    // The node has to echo the nonce followed by its own token.
                    val responsePayload = String(responseBytes, 0, response.length, Charsets.UTF_8)
                    if (responsePayload != "examplenet-m1:$nonce:${endpoint.token}") {
                        throw IllegalStateException("NODE_PROBE_FAILED")
                    }
                }
                return SystemClock.elapsedRealtime() - startedAt
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: InterruptedException) {
                Thread.currentThread().interrupt()
                throw CancellationException("NODE_PROBE")
            } catch (cause: Exception) {
                lastFailure = cause
            }
            // The 200 ms pause comes only between attempts. The worst case is three 1500 ms
            // timeouts plus two pauses, about 4.9 s plus lookup time.
            if (attempt < 2) {
                try {
                    Thread.sleep(200)
                } catch (cause: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw CancellationException("NODE_PROBE")
                }
            }
        }
        // After three failures, the exception from the last attempt is the one thrown.
        throw lastFailure
    }

    /**
     * Returns null when permission is already granted; otherwise it returns the Intent the caller
     * must start to ask the user.
     */
    fun createPermissionIntent(): Intent? = VpnService.prepare(context)

    /**
     * Each public method passes its own label: connect 1, disconnect 2, verifyConnection 3,
     * refreshStatus 4, refreshStatistics 6, recheckExit 0.
     */
    suspend fun connect() {
        mutex.withLock {
            // The lock is held for the whole IO block, so a connect waits until a running
            // disconnect, verify or recheck finishes.
            withContext(Dispatchers.IO, EngineOperation(this, null, 1))
        }
    }

    suspend fun disconnect() {
        mutex.withLock {
            withContext(Dispatchers.IO, EngineOperation(this, null, 2))
        }
    }

    /**
     * These two methods take no lock, so they can run while a locked operation is in progress.
     */
    suspend fun refreshStatus(): Any? = withContext(Dispatchers.IO, EngineOperation(this, null, 4))

    suspend fun refreshStatistics(): Any? = withContext(Dispatchers.IO, EngineOperation(this, null, 6))

    suspend fun verifyConnection(): ConnectionInfo = mutex.withLock {
        // The cast expects label 3 to yield a ConnectionInfo; any other result throws
        // ClassCastException.
        withContext(Dispatchers.IO, EngineOperation(this, null, 3)) as ConnectionInfo
    }

    /** Re-checks the exit address, at most once a minute. */
    suspend fun recheckExit(): Any? = mutex.withLock {
        withContext(Dispatchers.IO, EngineOperation(this, null, 0))
    }

    companion object {
        /**
         * These static wrappers let code outside the class call the private checks, with the
         * engine passed explicitly.
         */
        @JvmStatic fun requireSession(engine: VpnEngine) = engine.requireSession()
        @JvmStatic fun requireNetwork(engine: VpnEngine) = engine.findVpnNetwork()
        @JvmStatic fun fetchExitIp(engine: VpnEngine, network: Network) = engine.checkConnectivity(network)
        @JvmStatic fun measureLatency(engine: VpnEngine, network: Network, endpoint: TunnelConfig) = engine.measureNodeLatency(network, endpoint)
    }
}

/** ConnectSessionCoroutine as the suspend block withContext runs: its invoke(scope, continuation) starts the labelled operation. */
@Suppress("FunctionName", "UNCHECKED_CAST")
private fun EngineOperation(engine: VpnEngine, completion: kotlin.coroutines.Continuation<*>?, label: Int) =
    ConnectSessionCoroutine(engine, completion, label) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
