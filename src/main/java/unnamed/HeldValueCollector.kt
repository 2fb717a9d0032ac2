package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Keeps the latest value in the cell and runs the action on it before passing it on. */
class HeldValueCollector(val held: ValueCell, val collector: FlowCollector<Any?>, val action: SuspendAction) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        held.value = value
        action(value)
        collector.emit(value)
    }
}
