/*
 * Supplies signals asynchronously as a ListenableFuture and reports a version number.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalSource {
    ListenableFuture fetchSignals();

    int getVersion();
}
