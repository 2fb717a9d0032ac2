/*
 * Refreshes the server list for ServerListActivity and disables the check-status button while it
 * runs. It first shows loading and marks every available node as checking. It then fetches
 * servers, using the excluded and target ids from the intent extras, or it refreshes them, with
 * either call made on the IO dispatcher. The result goes into the activity's shared uiState.
 * Errors other than cancellation clear the checking set and set updateFailed. refreshList follows
 * every state change, and the button is re-enabled in finally whatever the outcome.
 */
package unnamed

import com.briverix.jellyvpn.page.home.ServerListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 服务器列表刷新器
 *
 * 负责拉取或刷新服务器列表并更新 UI 状态，期间禁用检查按钮。
 */
class ServerListRefresher(
    private val activity: ServerListActivity,
    private val reload: Boolean,
) : suspend (CoroutineScope) -> kotlin.Unit {
    constructor(activity: ServerListActivity, reload: Boolean, completion: Continuation?) : this(activity, reload)

    /**
     * The scope argument is ignored, so calling this as a suspend function runs the same work as
     * the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        (activity.binding as ProgressListBinding).checkStatusButton.isEnabled = false
        val current = activity.uiState
        // This keeps the ids of the available nodes, which show as checking. It is an empty set
        // when no servers are loaded.
        val checkingIds = current.snapshot?.nodes
            .orEmpty()
            .filter { it.available }
            .map { it.id }
            .toSet()

        // The loading state is set and drawn before any IO starts, so the list shows checking rows
        // during the fetch.
        activity.uiState = current.copy(
            loading = true,
            checkingIds = checkingIds,
            probeFailedIds = emptySet(),
            measuring = false,
        )
        activity.refreshList()

        try {
            try {
                val repository = activity.serverRepositoryLazy.value as ServerRepository
                if (reload) {
                    // 排除列表和目标列表由回调按需读取
                    val result: ServerListResult = withContext(Dispatchers.IO) {
                        repository.fetchServers(
                            {
                                // orEmpty turns a missing excluded-ids extra into an empty list,
                                // while the target lambda below may return null.
                                activity.gson.fromJson<List<String>>(
                                    activity.intent.getStringExtra(ServerListActivity.INITIAL_EXCLUDED_IDS),
                                    activity.stringListType,
                                ).orEmpty()
                            },
                            {
                                activity.gson.fromJson<List<String>>(
                                    activity.intent.getStringExtra(ServerListActivity.INITIAL_TARGET_IDS),
                                    activity.stringListType,
                                )
                            },
                        )
                    }
                    // uiState is read again after the suspension instead of reusing current, so
                    // the result is applied to the latest state.
                    activity.uiState = activity.uiState.withResult(result)
                } else {
                    activity.uiState = activity.uiState.fromResult(
                        withContext(Dispatchers.IO) {
                            repository.refreshServers()
                        },
                        refreshing = false,
                    )
                }
                activity.refreshList()
            } catch (error: CancellationException) {
                // Cancellation is rethrown so that the broad Exception handler below does not
                // swallow it.
                throw error
            } catch (error: Exception) {
                activity.uiState = activity.uiState.copy(
                    loading = false,
                    checkingIds = emptySet(),
                    updateFailed = true,
                )
                activity.refreshList()
            }
        } finally {
            (activity.binding as ProgressListBinding).checkStatusButton.isEnabled = true
        }
    }
}

/** The intent extras hold JSON string arrays; a missing extra reads as null. */
private object JsonIdLists {
    /**
     * Parses the JSON array and copies each element's string, so ["a","b"] becomes a list of "a"
     * and "b". A null string gives null.
     */
    fun <T> fromJson(json: String?, type: Class<*>): T? =
        json?.let { JSONArray(it) }?.let { array -> List(array.length()) { array.getString(it) } } as T?
}

private val ServerListActivity.gson get() = JsonIdLists
private val ServerListActivity.stringListType get() = List::class.java
