package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** launch for Java callers; mask bits 1 and 2 take the default context and start. */
object TaskLauncher {
    @JvmStatic
    fun launch(scope: TaskScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> kotlin.Unit, mask: Int): LaunchedJob =
        LaunchedJob(scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start, block))
}
