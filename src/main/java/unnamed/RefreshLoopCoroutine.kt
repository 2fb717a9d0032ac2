package unnamed

import android.os.SystemClock
import com.briverix.jellyvpn.page.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun MainActivity.refreshVpnLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        updateQuota()
        updateTimer()
        delay(1000)
    }
}

suspend fun MainActivity.refreshRewardLoop(scope: CoroutineScope) {
    // An initial sync runs only if quota was never loaded or checkRewardTime returns null. After
    // that it syncs every 15 s.
    if (!isQuotaLoaded || ResultUtils.checkRewardTime(getVpnViewModel().stateFlow.value, SystemClock.elapsedRealtime()) == null) syncQuotaCoroutine()
    while (scope.isActive) {
        delay(15_000L)
        syncQuotaCoroutine()
    }
}

suspend fun MainActivity.refreshNodeLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        loadNodesCoroutine()
        // Nodes load immediately, then every 60 s.
        delay(60_000L)
    }
}
