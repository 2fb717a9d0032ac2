package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class q32 {
    private q32() {
    }

    /** A future already holding value. */
    public static ListenableFuture o(Object value) {
        return Futures.immediateFuture(value);
    }
}
