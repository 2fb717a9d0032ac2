/*
 * A suspend lambda with two behaviours chosen by constructor. One collects one flow from a shared
 * array into an UpdateChannel, tagging its values with its index, and then counts down a shared
 * AtomicInteger. The other runs a speed test for SpeedTestActivity and updates its gauge, button,
 * route and status views. If the counter starts at the number of flows, the channel closes once
 * all of them have ended, normally or by failure.
 */
package unnamed

import com.briverix.jellyvpn.R
import com.briverix.jellyvpn.page.tools.SpeedTestActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class SpeedTestCoroutine private constructor(
    private val kind: Int,
    val variant: Array<Flow<Any?>>?,
    val index: Int,
    val label: AtomicInteger?,
    val value: Any
) : suspend (CoroutineScope) -> kotlin.Unit {

    constructor(variant: Array<Flow<Any?>>, index: Int, label: AtomicInteger, value: UpdateChannel) :
        this(0, variant, index, label, value)

    constructor(activity: SpeedTestActivity, index: Int) : this(1, null, index, null, activity)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> run()
            else -> (value as SpeedTestActivity).runActivity()
        }
    }

    suspend fun run() {
        val channel = value as UpdateChannel
        try {
            variant!![index].collect(IndexedCollector(channel, index))
            return
        }
        finally {
            // The last finished flow closes the channel
            if (label!!.decrementAndGet() == 0) {
                channel.close(null)
            }
        }
    }

    private suspend fun SpeedTestActivity.runActivity() {
        updateResults(SpeedProgress(null, 15))
        binding().speedGauge.setTesting(true)
        binding().startButton.setText(R.string.tools_stop)
        try {
            SpeedTester(this).use { tester ->
                binding().routeText.setText(if (tester.connected) R.string.tools_route_vpn else R.string.tools_route_current)

                val result = tester.measureSpeed(SpeedSampleListener(this, index), SuspendAction(this, null, 9))
                updateResults(result)
            }
        } catch (e: CancellationException) {
            binding().statusText.setText(R.string.tools_stopped)
            throw e
        } catch (e: Exception) {
            e.message
            binding().statusText.setText(R.string.tools_failed)
        } finally {
            // Runs after success, failure or cancellation: it increments phase and resets the
            // gauge and the button.
            phase++
            binding().speedGauge.setTesting(false)
            binding().startButton.setText(R.string.tools_start)
        }
    }
}

private fun SpeedTestActivity.binding() = binding as ActivitySpeedTestBinding

private fun SpeedTestActivity.updateResults(progress: SpeedProgress) = SpeedTestActivity.updateResults(this, progress)
