/*
 * Extension functions on the home activity that drive the quota display and the reward-ad button.
 * Collectors pass each emission of the VPN and reward state flows to the UI update calls. Every
 * quota sync ends in refreshQuotaState, which locks the connect button and runs the view model
 * sync on the IO dispatcher. Its finally block then marks the quota loaded and unlocks the button,
 * even when the sync throws. startQuotaSync keeps its job in loadingJob, and handleRewardClick
 * ignores taps while that job is active; startRewardFlow is gated by isRewardLoading, which
 * refreshRewardFlow clears when it ends.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.withResumed
import com.briverix.jellyvpn.R
import com.briverix.jellyvpn.page.home.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope

suspend fun MainActivity.refreshVpnDetails() {
    getVpnViewModel().connectionStateFlow.collect { state ->
        updateStateUi(state)
    }
}

suspend fun MainActivity.refreshRewardDetails() {
    getRewardViewModel().stateFlow.collect { state ->
        updateRewardUi(state)
    }
}

suspend fun MainActivity.connectWithRewardAd() {
    runWithActivity(this) {
        adController.loadRewardedAd(this@connectWithRewardAd)
    }
}

suspend fun MainActivity.requestQuotaSync() {
    syncQuotaCoroutine()
}

suspend fun MainActivity.connectAfterAdCheck() {
    withContext(Dispatchers.IO) {
        fetchStatusText()
    }
}

suspend fun MainActivity.retryQuotaSync() {
    syncQuotaCoroutine()
}

suspend fun MainActivity.refreshQuotaState() {
    // The loading flag and the disabled button are shown before the sync starts, so the button
    // cannot be pressed while the sync runs.
    isQuotaLoading = true
    mainBinding.connectButton.isEnabled = false
    updateQuota()
    try {
        val viewModel = getVpnViewModel()
        withContext(Dispatchers.IO) {
            viewModel.syncState()
        }
        // The quota is read again after the sync, so the UI gets the value the sync just stored.
        applyQuotaState(this, getVpnViewModel().quota.value)
    } finally {
        // isQuotaLoaded becomes true even when the sync fails, so after the first attempt
        // refreshRewardLoop decides only by the reward-time check.
        isQuotaLoaded = true
        isQuotaLoading = false
        mainBinding.connectButton.isEnabled = true
        updateQuota()
    }
}

suspend fun MainActivity.refreshRewardFlow() {
    try {
        // 先等待上一次奖励加载结束，再同步额度
        getRewardViewModel().loadJob?.join()
        syncQuotaCoroutine()
        // withResumed suspends until the activity is resumed, so the click logic never shows a
        // toast or a form from the background.
        lifecycle.withResumed {
            handleRewardClick()
        }
    } finally {
        // Cleared in finally, so a cancelled or failed flow never leaves the reward button locked.
        isRewardLoading = false
        updateRewardUi(getRewardViewModel().stateFlow.value)
    }
}

fun MainActivity.handleRewardClick() {
    if (loadingJob?.isActive == true) {
        return
    }
    val state = getVpnViewModel().quota.value
    val rewardState = getRewardViewModel().stateFlow.value
    if (rewardState.isLoading) {
        return
    }
    // An ad that is already loaded only has its status refreshed; another one is not loaded.
    if (rewardState.isReady) {
        getRewardViewModel().refreshStatus()
        return
    }
    // The order of checks picks the message: with rewardEnabled true, rewardCount 3 and
    // rewardDailyLimit 3, the limit toast shows even if rewardAvailable is true. The form loads,
    // with no toast, only when the count is under the limit and a reward can be claimed.
    val reason = when {
        state == null -> R.string.vpn_quota_unavailable
        !state.rewardEnabled -> R.string.reward_disabled
        state.rewardCount >= state.rewardDailyLimit -> R.string.reward_limit
        state.rewardAvailable -> {
            getRewardViewModel().loadForm()
            return
        }
        else -> R.string.reward_balance_cap
    }
    Toast.makeText(this, reason, Toast.LENGTH_LONG).show()
}

suspend fun MainActivity.handleRewardClickDefault() {
    lifecycle.withResumed {
        runResumedAction()
    }
}

/** Quota sync: the same as refreshQuotaState. */
suspend fun MainActivity.syncQuotaCoroutine() {
    refreshQuotaState()
}

/** Starts a quota sync that runs on its own; taps on the reward button wait for it. */
fun MainActivity.startQuotaSync() {
    // A sync that is still running is kept instead of starting a second one.
    if (loadingJob?.isActive == true) return
    loadingJob = lifecycleScope.launch { retryQuotaSync() }
}

/** The reward button: one reward flow at a time. */
fun MainActivity.startRewardFlow() {
    if (isRewardLoading) return
    isRewardLoading = true
    updateRewardUi(getRewardViewModel().stateFlow.value)
    lifecycleScope.launch { refreshRewardFlow() }
}

/** Shows the synced quota (a missing one as unavailable); the reward button tells why it can't go on. */
fun applyQuotaState(activity: MainActivity, state: TunnelStats?) {
    activity.updateQuota()
}

/** Reads today's quota from the control server into the engine's account state. */
suspend fun AppEngine.syncState() {
    ConnectSessionCoroutine(engine, null, 5).invokeSuspend(kotlin.Unit)
}

val TunnelStats.rewardCount: Int get() = rewardAdsUsed
val TunnelStats.rewardDailyLimit: Int get() = rewardAdsMax
val TunnelStats.rewardAvailable: Boolean get() = rewardCanClaim
