package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Value emitted when no settings are stored. */
object Defaults

/** Returned when a store emits nothing. */
object SyncGlobals

/** Context for storage and network reads. */
@JvmField
val BackgroundDispatcher: CoroutineContext = Dispatchers.IO

interface BackgroundTask {
    suspend fun perform()
}

interface JobHolder {
    val source: Fetcher

    interface Fetcher {
        suspend fun fetch(): Any?
    }
}

interface QueryHolder {
    suspend fun await(): Any?
}

interface ItemHolder {
    suspend fun process()
}

/** Claims a watched ad's recorded reward, else reads the current reward intent, through the storage's control client. */
class StorageTask(private val storage: ConsentStorage, completion: Continuation?, variant: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = (storage.target as ControlClient).let { client ->
        ConsentResponse.of(synchronized(client) {
            if (client.state.has("reward_completed_id")) client.claimReward(client.state.getString("reward_completed_id")) else client.currentRewardIntent
        })
    }
}
