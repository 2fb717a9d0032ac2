package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun selectFirst(collector: FlowCollector<Any?>, candidates: Array<Any?>) {
    // If the array is empty or every entry equals NO_VALUE, NO_VALUE itself is emitted.
    val first = candidates.firstOrNull { it != Strings2.NO_VALUE } ?: Strings2.NO_VALUE
    collector.emit(first)
}
