package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts collecting; the future completes once collection is set up. */
public interface StartableCollector {
    ListenableFuture start();
}
