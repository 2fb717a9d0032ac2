/*
 * Combines two coroutine contexts; elements of second replace elements of first that have the same
 * key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** Coroutine context arithmetic. */
object ContextOps {
    @JvmStatic fun plus(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
