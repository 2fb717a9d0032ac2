/*
 * Loads and shows a rewarded ad for one request, moving the manager's status from PREPARING to
 * SHOWING or to an end state. After the preparation on the IO dispatcher, requestId is checked
 * against requestCount, so a newer request makes an older result stale. The server's refusals
 * arrive as exception messages, which are mapped to statuses.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConsentManager.loadRewardAd(requestId: Int) {
    // Read once, so the checks after the IO call use the activity and scope the request began
    // with.
    val currentActivity = activity
    val currentScope = scope
    setStatus(RewardAdStatus.PREPARING)
    try {
        val nextState = withContext(Dispatchers.IO) {
            currentScope.prepareReward()
        }
        response = nextState
        // 请求已过期或页面已关闭
        if (requestCount != requestId || currentActivity.isFinishing || currentActivity.isDestroyed) {
            // For a stale request or a closed page, the prepared id goes to tryLoadNext and the
            // status is left unchanged.
            currentScope.tryLoadNext(nextState.id)
            return
        }
        if (!nextState.isReady) {
            ConsentManager.resolveStatus(this, nextState)
            return
        }
        setStatus(RewardAdStatus.SHOWING)
        // When the show call returns true, this function stops and RewardShowCallback follows the
        // ad; when it returns false, the prepared id is passed on and the status becomes FAILED.
        if (AdCacheManager.show(currentActivity, AdSlot.Reward, RewardShowCallback(this, nextState))) {
            return
        }
        currentScope.tryLoadNext(nextState.id)
        setStatus(RewardAdStatus.FAILED)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A failure from a stale request leaves the status unchanged.
        if (requestCount != requestId) return
        when (e.message) {
            "REWARD_DAILY_LIMIT" -> setStatus(RewardAdStatus.LIMIT)
            "REWARD_BALANCE_CAP" -> {
                setStatus(RewardAdStatus.CAP)
                callback.onCap()
            }
            "REWARD_DAY_RESET_SOON" -> setStatus(RewardAdStatus.RESET_SOON)
            "REWARD_PENDING" -> {
                try {
                    val pending = withContext(Dispatchers.IO) {
                        currentScope.fetchPendingReward()
                    }
                    // WAITING is set in every case; response is replaced only by a pending reward
                    // that is not null.
                    if (pending != null) {
                        response = pending
                    }
                } catch (cancel: CancellationException) {
                    throw cancel
                } catch (ignored: Exception) {
                    // 查询失败时同样进入等待状态
                }
                setStatus(RewardAdStatus.WAITING)
            }
            else -> setStatus(RewardAdStatus.FAILED)
        }
    }
}
