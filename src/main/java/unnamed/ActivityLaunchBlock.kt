/*
 * Runs one IP lookup for the IP info screen: it disables the refresh button, fetches the trace on
 * the IO dispatcher, then fills the status, address and country views. relaunchLookup cancels the
 * earlier job before launching a new block on the activity's lifecycle scope, so a superseded
 * lookup ends with CancellationException instead of writing its result.
 */
package unnamed

import com.briverix.jellyvpn.R
import com.briverix.jellyvpn.page.tools.IpInfoActivity
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Kind 4 looks up the IP details of the current route (the trace's "ip" and "loc") and shows them. */
class ActivityLaunchBlock(
    private val activity: IpInfoActivity,
    completion: Continuation?,
    kind: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding as ActivityIpInfoBinding
        binding.refreshButton.isEnabled = false
        binding.statusText.setText(R.string.lists_ip_loading)
        try {
            // use closes the tester even when fetchTrace throws.
            val info = withContext(Dispatchers.IO) { SpeedTester(activity).use { it.fetchTrace() } } as ServerInfo?
            if (info == null) {
                binding.statusText.setText(R.string.tools_failed)
                return
            }
            binding.statusText.setText(if (activity.connected()) R.string.tools_route_vpn else R.string.tools_route_current)
            binding.ipText.text = info.ip
            // An empty country shows a dash; otherwise a code such as "DE" becomes its country
            // name in the default locale's language.
            binding.locationText.text = if (info.country.isEmpty()) "—" else Locale("", info.country).displayCountry
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            binding.statusText.setText(R.string.tools_failed)
        } finally {
            binding.refreshButton.isEnabled = true
        }
    }
}

/** True while the VPN is connected. */
internal fun IpInfoActivity.connected() =
    AppComponent.INSTANCE.get(this).connectionStateFlow.value.state == ConnectionState.CONNECTED

/** Cancels the running lookup and starts a new one. */
internal fun IpInfoActivity.relaunchLookup() {
    lookupJob?.cancel(null)
    lookupJob = CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, ActivityLaunchBlock(this, null, 4), 3)
}
