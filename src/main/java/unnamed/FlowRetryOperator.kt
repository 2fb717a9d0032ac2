/*
 * Implements several flow operators in one Flow class, chosen by variant: a start action before
 * upstream, failure handling, repeated collection after failures, held-value collection,
 * collector-aborted completion and per-value transforms. Source and operand play different roles
 * in each variant, so each branch casts them to the type it expects. collectCatching tells
 * upstream failures apart from exceptions thrown by the downstream collector, and the handling and
 * retry branches depend on that split.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowRetryOperator : Flow<Any?> {
    val variant: Int
    val source: Any?
    val operand: Any?

    constructor(operand: Flow<Any?>, source: suspend (FlowCollector<Any?>) -> Unit, variant: Int) {
        this.variant = variant
        this.operand = operand
        this.source = source
    }

    constructor(source: Any?, variant: Int, operand: Any?) {
        this.variant = variant
        this.source = source
        this.operand = operand
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                // Runs the start action on a checked collector before collecting upstream
                val checked = ContextCheckingCollector(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit)(checked)
                } finally {
                    // Released whether or not the start action throws, before upstream is
                    // collected with the original collector.
                    checked.release()
                }
                (operand as Flow<Any?>).collect(collector)
            }
            1 -> {
                // Hands an upstream failure to the handler
                val cause = collectCatching(operand as Flow<Any?>, collector)
                if (cause != null) {
                    (source as suspend (FlowCollector<Any?>, Throwable) -> Unit)(collector, cause)
                }
            }
            2 -> {
                // Collects upstream again for as long as the checker allows it
                var i = 0L
                while (true) {
                    val e = collectCatching(source as Flow<Any?>, collector) ?: return
                    // The checker receives attempts counted from 0, and a false answer rethrows
                    // the last upstream failure. Downstream failures never get here, because
                    // collectCatching rethrows them.
                    if (!UnfinishedWorkChecker()(collector, e, i)) throw e
                    i++
                }
            }
            3 -> (source as FlowRetryOperator).collect(
                HeldValueCollector(ValueCell(), collector, operand as SuspendAction)
            )
            4 -> {
                // Ends quietly when the collector itself aborted the flow
                val forwarding = ForwardingCollector(operand as SuspendCondition, 0, collector)
                try {
                    (source as FlowRetryOperator).collect(forwarding)
                } catch (e: AbortCollectionException) {
                    // Only an abort raised by this branch's own forwarding collector is swallowed;
                    // an abort from another operator keeps propagating. ensureActive still throws
                    // if this coroutine was cancelled.
                    if (e.owner !== forwarding) {
                        throw e
                    }
                    coroutineContext.ensureActive()
                }
            }
            else -> (operand as Flow<Any?>).collect(ForwardingCollector(collector, source as SuspendTransform))
        }
    }
}

// Collects flow into collector and returns the upstream failure, or null; downstream failures propagate.
private suspend fun collectCatching(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
    var downstream: Throwable? = null
    try {
        flow.collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                downstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        // An identity check on the same object that emit threw marks a downstream failure, which
        // must propagate rather than be returned for handling or retry.
        if (e === downstream) throw e
        return e
    }
    return null
}
