package unnamed

import com.briverix.jellyvpn.page.tools.SpeedTestActivity

/** A suspend action on one value: variant 9 shows speed test progress on its activity. */
class SuspendAction(private val target: Any?, completion: Continuation?, private val variant: Int) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(value: Any?) {
        when (variant) {
            9 -> SpeedTestActivity.updateResults(target as SpeedTestActivity, value as SpeedProgress)
            else -> (target as suspend (Any?) -> kotlin.Unit)(value)
        }
    }
}
