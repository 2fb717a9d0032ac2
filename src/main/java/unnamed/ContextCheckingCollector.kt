package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** Passes values on only while not released and only from the dispatcher it was made on. */
class ContextCheckingCollector(private val collector: FlowCollector<Any?>, private val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector was released" }
        check(currentCoroutineContext()[ContinuationInterceptor] == context[ContinuationInterceptor]) {
            "Flow invariant is violated: emission from another dispatcher"
        }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
