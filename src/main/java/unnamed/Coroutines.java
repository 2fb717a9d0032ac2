/*
 * Launches through CoroutineLauncher.start but hands back a CoroutineJob, so callers get the
 * project's Job type rather than a plain LaunchedTask.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class Coroutines {
    private Coroutines() {
    }

    public static CoroutineJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return new CoroutineJob(CoroutineLauncher.start(scope, context, start, block));
    }
}
