package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Sends each value of one flow to the channel together with the flow's index. */
class IndexedCollector(private val channel: UpdateChannel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
    }
}
