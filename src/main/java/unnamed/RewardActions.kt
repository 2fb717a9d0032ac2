package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads and shows a rewarded ad for one request number. */
class FormLoadAction(private val manager: ConsentManager, private val requestId: Int, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        manager.loadRewardAd(requestId)
        return kotlin.Unit
    }
}

/** Claims a watched ad's reward on the control server and publishes the outcome. */
class RefreshAction(private val manager: ConsentManager, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        manager.runConsent(scope)
        return kotlin.Unit
    }
}

/** Kind 11: the ad closed without a reward, so its intent is given up and the flow ends as CLOSED. */
class ConsentAction(private val manager: ConsentManager, private val request: ConsentRequest, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        withContext(Dispatchers.IO) { manager.scope.tryLoadNext(request.id) }
        manager.setStatus(ConsentStatus.CLOSED)
        return kotlin.Unit
    }
}
