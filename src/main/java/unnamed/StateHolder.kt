package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The reward flow's current state; a null expected value sets it unconditionally. */
class StateHolder(initial: ConsentState) {
    @JvmField val flow = MutableStateFlow(initial)

    fun getValue(): ConsentState = flow.value

    fun setValue(expected: Any?, value: ConsentState) {
        if (expected == null) flow.value = value else flow.compareAndSet(expected as ConsentState, value)
    }
}
