package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun selectFirst(collector: FlowCollector<Any?>, candidates: Array<Any?>) {
    // If the array is empty or every entry equals ALPHABET, ALPHABET itself is emitted.
    val first = candidates.firstOrNull { it != Strings2.ALPHABET } ?: Strings2.ALPHABET
    collector.emit(first)
}
