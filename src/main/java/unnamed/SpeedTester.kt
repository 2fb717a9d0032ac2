/*
 * Measures latency, download and upload speed against Cloudflare endpoints, sending its requests
 * through a client bound to one Android network picked at construction: the VPN network while
 * connected, otherwise the active network. Construction also records the connection state and exit
 * IP, and checkNetworkState compares the live values with that record before each step.
 * measureSpeed runs fetchTrace, then timed downloads and uploads, and passes each updated
 * SpeedProgress to the reporter. Every request goes through execute, which suspends until the
 * client's queued callback resumes it.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import java.io.Closeable
import java.io.IOException
import java.util.Random
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import javax.net.ssl.SSLSocketFactory
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine

class SpeedTester(val context: Context) : Closeable {
    companion object {
        /**
         * Lives in the companion, so one single-thread executor is shared by every SpeedTester;
         * close queues its work here instead of running it inline.
         */
        val executor: ExecutorService = Executors.newSingleThreadExecutor(ExecutorThreadFactory())

        fun buildRequest(rawUrl: String): HttpRequestBuilder {
            val normalizedUrl = rawUrl.run {
                when {
                    Strings.startsWith(this, "ws:", true) -> "http:" + substring("ws:".length)
                    Strings.startsWith(this, "wss:", true) -> "https:" + substring("wss:".length)
                    else -> this
                }
            }
            return HttpRequestBuilder(4).apply {
                url = UrlBuilder().apply { parse(null, normalizedUrl) }.build()
                // Per HTTP, no-store forbids caching and identity asks for an unencoded body, so
                // the bytes received match the requested payload.
                header("Cache-Control", "no-store")
                header("Accept-Encoding", "identity")
            }
        }
    }

    /**
     * The connection state and exit IP are read once here; checkNetworkState later compares live
     * values against them.
     */
    @JvmField val connected = AppComponent.shared.from(context).controller.connectionInfo.current().let {
        (it as ConnectionInfo).state == ConnectionState.CONNECTED
    }
    @JvmField val ip = AppComponent.shared.from(context).controller.connectionInfo.current().let {
        (it as ConnectionInfo).exitIp
    }
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    // While connected, traffic goes through the VPN network; otherwise through the active one.
    val network = if (connected) {
        // Picks the first network with VPN transport; if there is none, it logs
        // DIAGNOSTIC_NETWORK_CHANGED and construction fails with NullPointerException.
        connectivityManager.allNetworks.firstOrNull { network ->
            connectivityManager.getNetworkCapabilities(network)?.hasTransport(
                NetworkCapabilities.TRANSPORT_VPN
            ) == true
        } ?: run {
            ErrorLogger.illegalState("DIAGNOSTIC_NETWORK_CHANGED")
            throw NullPointerException()
        }
    } else {
        connectivityManager.activeNetwork ?: run {
            ErrorLogger.illegalState("DIAGNOSTIC_OFFLINE")
            throw NullPointerException()
        }
    }.apply {
        // Construction also fails if the chosen network hands out an SSL socket factory.
        if (socketFactory is SSLSocketFactory) {
            ErrorLogger.invalidArgument("socketFactory instanceof SSLSocketFactory")
            throw NullPointerException()
        }
    }
    /**
     * The whole-call limit of 12 s is twice each 6 s connect, read and write limit.
     */
    val client = HttpClient(
        ClientBuilder().apply {
            socketFactory = network.socketFactory
            listener = ClientListener(this@SpeedTester)
            connectTimeout = Durations.ofSeconds(6L)
            readTimeout = Durations.ofSeconds(6L)
            writeTimeout = Durations.ofSeconds(6L)
            callTimeout = Durations.ofSeconds(12L)
            retryOnConnectionFailure = false
            followRedirects = false
            followSslRedirects = false
        }
    )

    /**
     * Tries each trace URL in order and returns the first success; failures are remembered, and
     * the last one is rethrown once every candidate has failed.
     */
    suspend fun fetchTrace(): Any? {
        val candidates = if (connected) {
            // While connected, only the two IP-address hosts are tried.
            Lists.of(arrayOf("https://1.1.1.1/cdn-cgi/trace", "https://1.0.0.1/cdn-cgi/trace"))
        } else {
            Lists.of(
                arrayOf(
                    "https://www.cloudflare.com/cdn-cgi/trace",
                    "https://speed.cloudflare.com/cdn-cgi/trace",
                    "https://1.1.1.1/cdn-cgi/trace"
                )
            )
        }
        var lastError: Exception? = null
        for (url in candidates) {
            // Checked before every attempt so a network change is reported before the next request
            // goes out.
            checkNetworkState()
            try {
                val request = buildRequest(url)
                return execute(HttpRequest(request), SwitchCallback(7, this))
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                lastError = error
            }
        }
        checkNetworkState()
        throw lastError ?: IOException("DIAGNOSTIC_OFFLINE")
    }

    override fun close() {
        executor.execute(SwitchRunnable(14, this))
    }

    /**
     * Suspends on a new HttpCall; cancelling the coroutine cancels the call, and ResponseCallback
     * resumes the continuation with the callback's result.
     */
    suspend fun execute(request: HttpRequest, callback: FunctionOne): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            val call = HttpCall(client, request)
            continuation.invokeOnCancellation { call.cancel() }
            val responseCallback = ResponseCallback(17, continuation, this, callback)

            // The flag lets a call be enqueued once; a second attempt only logs "Already
            // Executed".
            if (call.executed.compareAndSet(false, true)) {
                // On Android R and later a CloseGuard is opened; on older versions a marker
                // Throwable is kept only when FINE logging is on.
                call.callbackHolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    CloseGuardCompat.create().apply { CloseGuardCompat.open(this) }
                } else if (HttpLogging.logger.isLoggable(Level.FINE)) {
                    Throwable("response.body().close()")
                } else {
                    null
                }
                client.dispatcher.enqueue(QueuedCall(call, responseCallback))
            } else {
                ErrorLogger.illegalState("Already Executed")
            }
        }
    }

    /**
     * Runs trace, latency, download, then upload phases, calling checkNetworkState and reporting
     * progress between them.
     */
    suspend fun measureSpeed(step: SpeedSampleListener, reporter: ProgressReporter): SpeedProgress {
        checkNetworkState()
        fetchTrace()

        // Latency is the median of three empty downloads.
        val latencies = mutableListOf<Long>()
        repeat(3) {
            val startTime = SystemClock.elapsedRealtime()
            val request = buildRequest("https://speed.cloudflare.com/__down?bytes=0&jelly=${UUID.randomUUID()}")
            execute(HttpRequest(request), ByteStringBuilder(8))
            latencies.add(SystemClock.elapsedRealtime() - startTime)
        }

        // Index 1 of three sorted samples is the median: 40, 25 and 90 ms sort to 25, 40, 90 and
        // give 40.
        val latencyMs = CollectionExt.sorted(latencies)[1]
        var progress = SpeedProgress(latencyMs, 6)

        reporter(progress)

        // Sizes are 256 KiB, 1 MiB, 4 MiB and 8 MiB; the latest figure replaces the earlier one.
        for (bytes in Lists.of(arrayOf(262_144, 1_048_576, 4_194_304, 8_388_608))) {
            checkNetworkState()
            val startTime = SystemClock.elapsedRealtime()
            val request = buildRequest("https://speed.cloudflare.com/__down?bytes=$bytes&jelly=${UUID.randomUUID()}")
            execute(HttpRequest(request), SpeedStep(bytes, step))
            // Clamped to at least 1 ms so Throughput.calculate never receives a zero duration.
            val durationMs = max(1L, SystemClock.elapsedRealtime() - startTime)

            progress = progress.copy(
                downloadMbps = Throughput.calculate(bytes, durationMs)
            )

            reporter(progress)

            // Larger payloads are skipped once a transfer takes 1.5 s or more.
            if (durationMs >= 1500L) break
        }

        progress = progress.copy(stage = 2)

        reporter(progress)

        // Upload sizes are 64 KiB, 256 KiB, 1 MiB and 2 MiB, each filled with fresh random bytes.
        for (bytes in Lists.of(arrayOf(65_536, 262_144, 1_048_576, 2_097_152))) {
            checkNetworkState()

            val data = ByteArray(bytes).also { Random().nextBytes(it) }
            val startTime = SystemClock.elapsedRealtime()
            val request = buildRequest("https://speed.cloudflare.com/__up?jelly=${UUID.randomUUID()}")
            val mediaType = MediaTypes.parse("application/octet-stream")
            Bounds.checkRange(bytes.toLong(), 0L, bytes.toLong())
            request.method("POST", RequestBodies(mediaType, bytes, data))
            execute(HttpRequest(request), ByteStringBuilder(9))
            val durationMs = max(1L, SystemClock.elapsedRealtime() - startTime)

            progress = progress.copy(
                uploadMbps = Throughput.calculate(bytes, durationMs)
            )

            reporter(progress)

            // Same 1.5 s cutoff as the download loop.
            if (durationMs >= 1500L) break
        }

        return progress.copy(stage = 3)
    }

    /**
     * Returns quietly only if the state is settled, connected-ness matches the record and the
     * network still has capabilities; while connected the exit IP must also match, otherwise the
     * active network must still be the recorded one.
     */
    fun checkNetworkState() {
        val state = AppComponent.shared.from(context).controller.connectionInfo.current().let {
            val info = it as ConnectionInfo
            info to (info.state == ConnectionState.CONNECTED)
        }
        // Transitional states are rejected first, before any comparison with the record.
        if (state.first.state in ArrayCollections.of(
                arrayOf(ConnectionState.CONNECTING, ConnectionState.RECONNECTING, ConnectionState.DISCONNECTING))) {
            return ErrorLogger.illegalState("DIAGNOSTIC_NETWORK_CHANGED")
        }
        if (state.second == connected) {
            if ((connectivityManager.getNetworkCapabilities(network) != null) && if (connected) {
                (state.first.exitIp == ip)
            } else {
                (connectivityManager.activeNetwork == network)
            }) {
                return
            }
        }

        ErrorLogger.illegalState("DIAGNOSTIC_NETWORK_CHANGED")
    }
}

/** A copy with some figures replaced; the latency stays. */
private fun SpeedProgress.copy(downloadMbps: Double? = this.downloadMbps, uploadMbps: Double? = this.uploadMbps, stage: Int = this.stage) =
    SpeedProgress(latencyMs, downloadMbps, uploadMbps, stage)
