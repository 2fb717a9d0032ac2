/*
 * Adapts a kotlinx Job to CancellableJob by forwarding cancel, with its cause, and isActive.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/** A launched coroutine's job. */
class LaunchedJob(@JvmField val job: Job) : CancellableJob {
    override fun cancel(cause: CancellationException?) = job.cancel(cause)

    override fun isActive(): Boolean = job.isActive
}
