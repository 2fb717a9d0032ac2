/*
 * Static entry points. launch forwards every argument, including the mask, to Coroutines.launch.
 * immediateFuture returns a Guava future that is already complete with the value.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Starts coroutines and gives finished futures. */
public final class Tasks {
    private Tasks() {
    }

    public static CoroutineJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return Coroutines.launch(scope, context, start, block, mask);
    }

    public static ListenableFuture immediateFuture(Object value) {
        return Futures.immediateFuture(value);
    }
}
