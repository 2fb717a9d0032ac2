/*
 * Delegates every MutableStateFlow member to the wrapped flow, which by default is a new flow
 * holding initial. update is an alias of updateState, and current and getCurrent both read the
 * flow's value.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** A MutableStateFlow with the project's update calls; a null expected value updates unconditionally. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableStateCell<T>(initial: T, private val flow: MutableStateFlow<T> = MutableStateFlow(initial)) : MutableStateFlow<T> by flow {
    fun updateState(expected: Any?, value: T): Boolean {
        if (expected == null) {
            flow.value = value
            return true
        }
        // The cast is unchecked. compareAndSet compares by equality, so it returns false when the
        // current value no longer equals expected.
        @Suppress("UNCHECKED_CAST")
        return flow.compareAndSet(expected as T, value)
    }

    fun update(expected: Any?, value: T): Boolean = updateState(expected, value)

    fun current(): T = flow.value

    fun getCurrent(): T = flow.value
}
