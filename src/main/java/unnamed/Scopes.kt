/*
 * Makes a TaskScope from a context and cancels a scope without giving a cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

/** Making and cancelling task scopes. */
object Scopes {
    @JvmStatic fun create(context: CoroutineContext): TaskScope = TaskScope(context)

    /**
     * A null cause means the cancellation carries no specific exception.
     */
    @JvmStatic fun cancel(scope: TaskScope) = scope.cancel(null)
}
