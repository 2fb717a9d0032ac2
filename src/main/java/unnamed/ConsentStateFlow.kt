package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a StateHolder. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ConsentStateFlow(holder: StateHolder) : StateFlow<ConsentState> by holder.flow
