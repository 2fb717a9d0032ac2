package unnamed

import kotlin.coroutines.CoroutineContext

/** A coroutine scope over the given context. */
class TaskScope(override val coroutineContext: CoroutineContext) : kotlinx.coroutines.CoroutineScope
