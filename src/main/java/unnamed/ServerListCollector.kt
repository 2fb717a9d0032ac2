package unnamed

import com.briverix.jellyvpn.page.home.ServerListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Kind 1 keeps the server list current: the measuring phase of the repository and every change of
 * the VPN state (rows lock while connected) redraw it.
 */
class ServerListCollector(
    private val activity: ServerListActivity,
    completion: Continuation?,
    private val kind: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.serverRepositoryLazy.value as ServerRepository
        val engine = activity.vpnManagerLazy.value as AppEngine
        scope.launch {
            repository.measuring.collect {
                activity.uiState = activity.uiState.copy(measuring = it)
                activity.refreshList()
            }
        }
        engine.connectionStateFlow.map { it.state }.distinctUntilChanged().collect { activity.refreshList() }
    }
}
