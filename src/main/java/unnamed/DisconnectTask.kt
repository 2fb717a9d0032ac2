package unnamed

import android.app.Service
import com.briverix.jellyvpn.vpn.JellyVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/** The user's disconnect: stops the connect job, ends the session and tunnel, then the service. */
class DisconnectTask(private val service: JellyVpnService, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val graph = JellyVpnService.getAppEngine(service)
        graph.requestStop("USER")
        service.connectJob?.cancel(null)
        try {
            withContext(NonCancellable) { graph.shutdown() }
        } catch (e: Exception) {
            graph.reportError(e)
        }
        JellyVpnService.setSuppressRecovery(service, true)
        graph.markStopped()
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
    }
}
