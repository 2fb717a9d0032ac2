/*
 * Suspending extensions that each ignore their CoroutineScope argument and delegate to one call on
 * the receiver. readFirstData returns SyncGlobals when the data store yields no first value or
 * asMap gives null.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.runDefault(scope: CoroutineScope) {
    emit(Defaults)
}

internal suspend fun BackgroundTask.runBackground(scope: CoroutineScope) {
    perform()
}

internal suspend fun DataStoreOwner.readFirstData(scope: CoroutineScope): Any? {
    return dataStore.data.firstOrNull()?.asMap() ?: SyncGlobals
}

internal suspend fun JobHolder.runJob(scope: CoroutineScope): Any? {
    return source.fetch()
}

/**
 * Loads a ConsentResponse on BackgroundDispatcher; null returns with nothing changed, otherwise
 * the response is stored before status resolution and refresh. Any non-cancellation failure sets
 * WAITING.
 */
internal suspend fun ConsentManager.runConsent(scope: CoroutineScope) {
    try {
        val consentResponse = withContext(
            BackgroundDispatcher,
            StorageTask(storage, null, 2)
        ) as ConsentResponse? ?: return
        response = consentResponse
        ConsentManager.resolveStatus(this, consentResponse)
        refresher.refresh()
    } catch (error: CancellationException) {
        throw error
    } catch (_: Exception) {
        setStatus(ConsentStatus.WAITING)
    }
}

internal suspend fun QueryHolder.runQuery(scope: CoroutineScope): Any? {
    return await()
}

internal suspend fun ItemHolder.runItem(scope: CoroutineScope) {
    process()
}
