/*
 * Runs one VPN connection session as a suspend function over the caller's coroutine scope. On a
 * reconnect it first waits a back-off based on the stored attempt count. It then connects the
 * engine, verifies it with bounded retries, and calls start every 15 seconds until cancelled or a
 * failure escapes. Two child jobs run alongside: a default-network watcher launched right after
 * connect, and a per-second traffic-rate sampler launched once verification succeeds; both are
 * cancelled on every exit. Any non-cancellation failure is classified: listed messages and quota
 * exhaustion stop the service for good, while others record a failure and leave the service marked
 * for reconnecting.
 */
package unnamed

import android.app.NotificationManager
import android.app.Service
import android.net.ConnectivityManager
import android.net.Network
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import com.briverix.jellyvpn.R
import com.briverix.jellyvpn.vpn.JellyVpnService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VpnConnectCoroutine(
    private val service: JellyVpnService,
    private val reconnect: Boolean
) : suspend (CoroutineScope) -> kotlin.Unit {
    constructor(service: JellyVpnService, reconnect: Boolean, continuation: Any?) : this(service, reconnect)

    /**
     * The scope becomes the receiver, so launch and isActive inside runConnection bind to the
     * caller's scope and children are cancelled with it.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.runConnection()

    suspend fun CoroutineScope.runConnection() {
        var tunnel: Job? = null
        var pendingTunnel: Job? = null
        try {
            // The wake lock has a 120-second timeout and is reacquired on each loop pass, so it
            // does not lapse while the loop sleeps 15 or 4 seconds at a time.
            service.wakeLock.acquire(120000L)
            if (reconnect) {
                service.getAppGraph().setConnecting(true)
                service.showStatus(R.string.vpn_reconnecting)
                // For example, a stored attempt of 3 waits 4000 ms, and 5 or more caps the wait at
                // 15000 ms.
                val attempt = service.prefs.prefs.getInt("attempt", 0)
                // Back-off grows with the number of previous attempts
                val delayMs = when {
                    attempt <= 0 -> 0L
                    attempt == 1 -> 1000L
                    attempt == 2 -> 2000L
                    attempt == 3 -> 4000L
                    attempt == 4 -> 8000L
                    else -> 15000L
                }
                delay(delayMs)
            }
            service.getAppGraph().connect()
            // The watcher starts before verification, so a network loss during verification
            // already switches the status to reconnecting.
            tunnel = launch { service.watchNetwork() }
            var verified = false
            var failureStart = 0L
            while (isActive) {
                service.wakeLock.acquire(120000L)
                if (!verified) {
                    // Up to five verification attempts within 25 seconds
                    val deadline = SystemClock.elapsedRealtime() + 25000L
                    var ok = false
                    var attempt = 0
                    // Ends after five failed tries or once 25 seconds of elapsed realtime pass,
                    // whichever comes first; each failure adds a 1-second delay.
                    while (attempt < 5 && SystemClock.elapsedRealtime() < deadline) {
                        try {
                            service.getAppGraph().verify()
                            ok = true
                            break
                        } catch (e: CancellationException) {
                            // Kotlin's CancellationException is an Exception, so without this
                            // rethrow the catch below would swallow coroutine cancellation and
                            // keep retrying.
                            throw e
                        } catch (err: Exception) {
                            // Messages in either set skip further tries and go straight to the
                            // outer handler.
                            if (IgnoredErrors.messages.contains(err.message) ||
                                setOf(
                                    "QUOTA_EXHAUSTED",
                                    "PERMISSION_REQUIRED",
                                    "INVALID_TUNNEL_CONFIG",
                                    "HTTPS_REQUIRED",
                                    "INVALID_INSTALLATION_SECRET",
                                    "DEVELOPMENT_CAPACITY",
                                    "ENDPOINTS_EXHAUSTED",
                                    "SMART_ROUTING_UNSUPPORTED",
                                    "SMART_ROUTING_LOCKDOWN",
                                    "SMART_ROUTING_RULES_INVALID"
                                ).contains(err.message)
                            ) {
                                throw err
                            }
                            service.getAppGraph().reportError(err)
                            service.getAppGraph().setConnecting(false)
                            service.showStatus(R.string.vpn_connecting)
                            delay(1000L)
                            attempt += 1
                        }
                    }
                    // The outer handler does not report this message, because each failed try was
                    // already reported.
                    if (!ok) {
                        throw IllegalStateException("CONNECTION_VERIFICATION_FAILED")
                    }
                    service.prefs.markConnected()
                    service.showStatus(R.string.vpn_connected)
                    // Kept in pendingTunnel so both the catch and the finally can cancel the
                    // sampler.
                    pendingTunnel = launch { service.trackSession() }
                    verified = true
                    // The first start call happens 15 seconds after verification succeeds.
                    delay(15000L)
                    continue
                }
                try {
                    service.getAppGraph().start()
                    // Resetting on success makes elapsed measure only the current unbroken run of
                    // failures, e.g. failures at 100000 and 104000 ms give elapsed 0 then 4000.
                    failureStart = 0L
                    service.showStatus(R.string.vpn_connected)
                    delay(15000L)
                } catch (e: CancellationException) {
                    throw e
                } catch (err: Exception) {
                    // These messages are not retried here and go straight to the outer handler.
                    if (IgnoredErrors.messages.contains(err.message)) throw err
                    val now = SystemClock.elapsedRealtime()
                    if (failureStart == 0L) {
                        failureStart = now
                    }
                    val elapsed = now - failureStart
                    service.getAppGraph().reportError(err)
                    if (IgnoredErrors.shouldNotify(elapsed)) {
                        service.getAppGraph().setConnecting(true)
                        service.showStatus(R.string.vpn_reconnecting)
                    }
                    if (IgnoredErrors.isExhausted(elapsed)) throw err
                    // Failed start calls are retried every 4 seconds until the elapsed check
                    // throws.
                    delay(4000L)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (err: Exception) {
            var finalError: Exception = err
            if (finalError.message == "SESSION_ENDED") {
                val graph = service.getAppGraph()
                // The session is cleared on the IO dispatcher before the quota check reads the
                // remaining time.
                withContext(Dispatchers.IO) { graph.clearSession() }
            }
            val isQuota = if (finalError.message == "QUOTA_EXHAUSTED") {
                true
            } else if (finalError.message == "SESSION_ENDED") {
                // Only exactly zero remaining counts; a null quota makes the comparison false.
                service.getAppGraph().quota.value?.remainingMillis(SystemClock.elapsedRealtime()) == 0L
            } else {
                false
            }
            // This flag also decides whether the stopped notification is posted and whether it
            // stays detached after stopForeground.
            service.foregroundRequired = isQuota
            if (service.foregroundRequired) {
                // The wrapped error carries exactly QUOTA_EXHAUSTED, which is in the set below, so
                // quota exhaustion never reconnects.
                finalError = IllegalStateException("QUOTA_EXHAUSTED", finalError)
            }
            if (!(finalError.message ?: "").contains("CONNECTION_VERIFICATION_FAILED")) {
                service.getAppGraph().reportError(finalError)
            }
            val requested = service.prefs.prefs.getBoolean("requested", false)
            // Reconnecting needs the stored request flag, no stop reason from the engine, and a
            // message outside the terminal set.
            val shouldReconnect = requested && service.getAppGraph().stopReason() == null &&
                !setOf(
                    "QUOTA_EXHAUSTED",
                    "PERMISSION_REQUIRED",
                    "INVALID_TUNNEL_CONFIG",
                    "HTTPS_REQUIRED",
                    "INVALID_INSTALLATION_SECRET",
                    "DEVELOPMENT_CAPACITY",
                    "ENDPOINTS_EXHAUSTED",
                    "SMART_ROUTING_UNSUPPORTED",
                    "SMART_ROUTING_LOCKDOWN",
                    "SMART_ROUTING_RULES_INVALID"
                ).contains(finalError.message)
            Log.w(
                "JellyVPN/Service",
                "Connection interrupted: ${finalError.message?.take(120)}; retry=$shouldReconnect"
            )
            // These two flags are always set as opposites of each other.
            service.setWasActive(shouldReconnect)
            service.setSuppressRecovery(!shouldReconnect)
            if (shouldReconnect) {
                // Falls back to the exception's simple class name when the message is null.
                service.prefs.recordFailure(finalError.message ?: finalError.javaClass.simpleName)
                service.getAppGraph().setConnecting(true)
                service.showStatus(R.string.vpn_reconnecting)
            } else {
                service.prefs.reset()
            }
            // Cancellation is requested before shutdown; it does not wait for the jobs to finish.
            tunnel?.cancel()
            pendingTunnel?.cancel()
            if (service.foregroundRequired) {
                val notification = VpnNotifications.buildStoppedNotification(service, service.notificationChannel, 0L)
                // Notification id 70 is posted with a zero argument to the stopped-notification
                // builder.
                service.getSystemService(NotificationManager::class.java)!!.notify(70, notification)
            }
            // A failing shutdown is caught, so stopSelf still runs.
            runCatching { service.getAppGraph().shutdown() }
            if (!shouldReconnect) {
                service.getAppGraph().markStopped()
                // DETACH leaves the stopped notification visible after leaving the foreground,
                // while REMOVE clears it.
                service.stopForeground(
                    if (service.foregroundRequired) Service.STOP_FOREGROUND_DETACH else Service.STOP_FOREGROUND_REMOVE
                )
            }
            service.stopSelf()
        } finally {
            // Repeated here so the children are also cancelled when cancellation or a rethrown
            // error skips the catch.
            tunnel?.cancel()
            pendingTunnel?.cancel()
        }
    }
}

private val JellyVpnService.wakeLock: PowerManager.WakeLock get() = wakeLockLazy.value as PowerManager.WakeLock
/**
 * Throws if the service returns no channel id.
 */
private val JellyVpnService.notificationChannel: String get() = JellyVpnService.getChannelId(this)!!
private fun JellyVpnService.getAppGraph(): AppEngine = JellyVpnService.getAppEngine(this)
private fun JellyVpnService.showStatus(statusRes: Int) = JellyVpnService.showStatus(this, statusRes)
private fun JellyVpnService.setWasActive(value: Boolean) = JellyVpnService.setWasActive(this, value)
private fun JellyVpnService.setSuppressRecovery(value: Boolean) = JellyVpnService.setSuppressRecovery(this, value)

/** Until cancelled: losing the default network shows the connection as reconnecting. */
private suspend fun JellyVpnService.watchNetwork() {
    val connectivityManager = getSystemService(ConnectivityManager::class.java)!!
    // Conflating merges bursts of onLost events into one pending signal, and trySend never blocks
    // the callback thread.
    val lost = Channel<kotlin.Unit>(Channel.CONFLATED)
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            lost.trySend(kotlin.Unit)
        }
    }
    connectivityManager.registerDefaultNetworkCallback(callback)
    try {
        // The channel is never closed, so this loop ends only by cancellation, and the finally
        // then unregisters the callback.
        for (event in lost) {
            getAppGraph().setConnecting(true)
            showStatus(R.string.vpn_reconnecting)
        }
    } finally {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}

/** Until cancelled: each second samples the tunnel's byte totals and reposts the notification with the rates. */
private suspend fun JellyVpnService.trackSession() {
    // With no previous sample, the first pass only records a baseline.
    var last: Pair? = null
    var lastAt = 0L
    while (true) {
        val totals = getAppGraph().engine.refreshStatistics() as Pair?
        val now = SystemClock.elapsedRealtime()
        val previous = last
        // Requiring now to be after lastAt keeps the divisor above zero.
        if (totals != null && previous != null && now > lastAt) {
            val seconds = (now - lastAt) / 1000.0
            // For example, 3,000,000 to 3,500,000 bytes over 1.25 s gives 400000 bytes per second;
            // a drop in the totals is clamped to a rate of zero.
            trafficStats = Pair(
                (((totals.first as Long) - (previous.first as Long)).coerceAtLeast(0L) / seconds).toLong(),
                (((totals.second as Long) - (previous.second as Long)).coerceAtLeast(0L) / seconds).toLong(),
            )
            updateNotification(statusResId, true)
        }
        // A null sample becomes the new baseline, so the next pass posts no rate.
        last = totals
        lastAt = now
        delay(1000L)
    }
}
