package unnamed

import android.os.SystemClock
import java.io.IOException
import kotlin.math.max

/**
 * Reads one download of the speed test to its end, reporting the running rate to the listener at
 * most every 100 ms. A body shorter or longer than the requested size fails the step.
 */
class SpeedStep(private val bytes: Int, private val listener: SpeedSampleListener) : FunctionOne {
    override fun invoke(value: Any?): Any? {
        val exchange = value as Exchange
        val startedAt = SystemClock.elapsedRealtime()
        var lastReport = startedAt
        var total = 0L
        exchange.call.response.openStream().use { input ->
            val buffer = ByteArray(16384)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                total += read
                val now = SystemClock.elapsedRealtime()
                if (now - lastReport >= 100L) {
                    lastReport = now
                    listener.onSample(Throughput.calculate(total.toInt(), max(1L, now - startedAt)))
                }
            }
        }
        if (total != bytes.toLong()) throw IOException("DIAGNOSTIC_SHORT_BODY")
        return total
    }
}
