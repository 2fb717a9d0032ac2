/*
 * Starts a coroutine through kotlinx launch and wraps the Job it returns in a LaunchedTask. The
 * start helper is shared with Coroutines, which wraps the same Job as a CoroutineJob.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Launches a suspend block in a scope; null context and start mean the defaults. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static LaunchedTask launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return new LaunchedTask(start(scope, context, start, block));
    }

    static kotlinx.coroutines.Job start(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block) {
        // block is cast to Function2, the Java form of a suspend lambda on the scope, so any other
        // object fails with ClassCastException.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, start != null ? start : CoroutineStart.DEFAULT, (Function2) block);
    }
}
