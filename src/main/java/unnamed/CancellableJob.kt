package unnamed

import java.util.concurrent.CancellationException

/** A job that can be cancelled and asked whether it still runs. */
interface CancellableJob {
    fun cancel(cause: CancellationException?)

    fun isActive(): Boolean
}
