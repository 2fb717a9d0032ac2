package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** Parent jobs for scopes; a failing child leaves its siblings running. */
object ParentJobs {
    @JvmStatic fun newParentJob(): CompletableJob = SupervisorJob()
}
