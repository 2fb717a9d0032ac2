/*
 * Passes values to a downstream collector in one of two modes. The private constructor gets either
 * a condition or a transform, never both, from the two public constructors.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

typealias SuspendCondition = suspend (Any?) -> Boolean
typealias SuspendTransform = suspend (FlowCollector<Any?>, Any?) -> kotlin.Unit

/** Forwards values while a condition holds (then aborts the flow), or through a transform. */
class ForwardingCollector private constructor(
    private val condition: SuspendCondition?,
    private val transform: SuspendTransform?,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Condition mode: the variant argument is not stored.
     */
    constructor(condition: SuspendCondition, variant: Int, collector: FlowCollector<Any?>) : this(condition, null, collector)
    constructor(collector: FlowCollector<Any?>, transform: SuspendTransform) : this(null, transform, collector)

    override suspend fun emit(value: Any?) {
        // The transform gets the downstream collector and decides itself what to emit.
        if (transform != null) {
            transform.invoke(collector, value)
        } else if (condition!!(value)) {
            collector.emit(value)
        } else {
            // The first value that fails the condition ends collection by throwing, with this
            // collector given to the exception.
            throw AbortCollectionException(this)
        }
    }
}
