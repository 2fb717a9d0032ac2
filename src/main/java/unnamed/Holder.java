/*
 * Wraps one value in a kotlinx MutableStateFlow seeded with the initial value, so collectors see
 * each later change.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A mutable state holding one value. */
public final class Holder {
    public final MutableStateFlow<Object> flow;

    public Holder(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }
}
