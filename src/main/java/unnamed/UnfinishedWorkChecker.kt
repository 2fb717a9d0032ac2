/*
 * A retry predicate that logs each failure, waits, then always allows another attempt.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

class UnfinishedWorkChecker : suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable, attempt: Long): Boolean {
        ErrorLogger.get().error(UnfinishedWork.TAG, "Cannot check for unfinished work", cause)

        // Waits longer with each attempt, up to the maximum delay
        val waitMillis = min(attempt * 30000L, UnfinishedWork.DELAY)
        delay(waitMillis)
        return true
    }
}
