/*
 * Wraps one ListenableFuture as a RequestWrapper, handing over this factory so the wrapper can
 * reach the registry, scheduler and options.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class FutureChainFactory {
    public final ChainOptions options;
    public final Registry registry;
    public final ScheduledExecutorService scheduler;
    public static final EmptyState EMPTY_STATE = EmptyState.INSTANCE;

    public FutureChainFactory(Registry registry, ScheduledExecutorService scheduler, ChainOptions options) {
        this.registry = registry;
        this.scheduler = scheduler;
        this.options = options;
    }

    /**
     * The same future is passed as input, as the only member of an immutable singleton list, and
     * as the last argument, with a null between.
     */
    public final RequestWrapper createChain(ListenableFuture future, Object value) {
        List singletonList = Collections.singletonList(future);
        return new RequestWrapper(this, value, null, future, singletonList, future);
    }
}
