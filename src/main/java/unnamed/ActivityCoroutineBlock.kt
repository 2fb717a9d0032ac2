package unnamed

import android.content.Intent
import com.briverix.jellyvpn.page.setting.ProxySettingsActivity
import com.briverix.jellyvpn.page.tools.IpInfoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 10 follows the VPN on the IP info screen: once it settles connected or disconnected with a
 * state or exit IP other than the one shown (kept in the cell), the lookup runs again. Kind 17
 * loads the launchable installed apps, other than this one, into the proxy settings list.
 */
class ActivityCoroutineBlock private constructor(
    private val kind: Int,
    private val activity: Any,
    private val cell: ValueCell?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    constructor(activity: IpInfoActivity, cell: ValueCell, completion: Continuation?, kind: Int) : this(kind, activity, cell)
    constructor(activity: ProxySettingsActivity, completion: Continuation?, kind: Int) : this(kind, activity, null)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 10) followConnection(activity as IpInfoActivity) else loadApps(activity as ProxySettingsActivity)
    }

    private suspend fun followConnection(activity: IpInfoActivity) {
        AppComponent.INSTANCE.get(activity).connectionStateFlow.collect { info ->
            val current = IpInfoSnapshot(info.state, info.exitIp)
            val settled = info.state == ConnectionState.CONNECTED || info.state == ConnectionState.DISCONNECTED
            if (settled && current != cell!!.value) {
                cell.value = current
                activity.relaunchLookup()
            }
        }
    }

    private suspend fun loadApps(activity: ProxySettingsActivity) {
        val apps = withContext(Dispatchers.IO) {
            val manager = activity.packageManager
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            manager.queryIntentActivities(launcher, 0)
                .map { it.activityInfo.applicationInfo }
                .filter { it.packageName != activity.packageName }
                .distinctBy { it.packageName }
                .map { AppEntry(it.loadLabel(manager).toString(), it.packageName, it.loadIcon(manager)) }
                .sortedBy { it.appName.lowercase() }
        }
        activity.excludedApps = apps
        ProxySettingsActivity.filterApps(activity)
        activity.updateSummary()
    }
}
