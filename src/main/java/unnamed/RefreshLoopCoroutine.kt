/*
 * Periodic loops for the home screen, each repeating until its scope is cancelled.
 * startRefreshLoops starts them with the two state collectors as children of one lifecycleScope
 * job, so cancelling that job or ending the lifecycle stops all five. The UI refreshes every
 * second, the quota every 15 seconds and the server list every 60 seconds.
 */
package unnamed

import android.os.SystemClock
import com.briverix.jellyvpn.page.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.lifecycle.lifecycleScope

suspend fun MainActivity.refreshVpnLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        updateQuota()
        updateTimer()
        delay(1000)
    }
}

suspend fun MainActivity.refreshRewardLoop(scope: CoroutineScope) {
    // The first sync runs at once only if no quota is loaded yet or checkRewardTime returns null;
    // otherwise the first sync waits 15 seconds.
    if (!isQuotaLoaded || ResultUtils.checkRewardTime(getVpnViewModel().quota.value, SystemClock.elapsedRealtime()) == null) syncQuotaCoroutine()
    while (scope.isActive) {
        delay(15_000L)
        syncQuotaCoroutine()
    }
}

suspend fun MainActivity.refreshNodeLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        loadNodesCoroutine()
        delay(60_000L)
    }
}

/** Refreshes the server list; the home screen shows the chosen node from it. */
suspend fun MainActivity.loadNodesCoroutine() {
    try {
        withContext(Dispatchers.IO) { ServerRepository(applicationContext).refreshServers() }
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (ignored: Exception) {
        // the next round tries again
    }
    updateConnectionViews()
}

/** Starts the home screen's loops and state collectors; cancelling the job stops them all. */
fun MainActivity.startRefreshLoops(): Job = lifecycleScope.launch {
    launch { refreshVpnLoop(this) }
    launch { refreshRewardLoop(this) }
    launch { refreshNodeLoop(this) }
    launch { refreshVpnDetails() }
    launch { refreshRewardDetails() }
}
