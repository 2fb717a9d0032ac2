package unnamed

import com.briverix.jellyvpn.page.tools.SpeedTestActivity

/** Shows a running download rate on the gauge, while the test run it belongs to is the current one. */
class SpeedSampleListener(private val activity: SpeedTestActivity, private val index: Int) {
    fun onSample(mbps: Double) {
        activity.runOnUiThread {
            if (activity.phase == index) {
                val binding = activity.binding as ActivitySpeedTestBinding
                binding.currentSpeedText.text = String.format(activity.resources.configuration.locales.get(0), "%.2f", mbps)
                binding.speedGauge.setSpeedMbps(mbps)
            }
        }
    }
}
