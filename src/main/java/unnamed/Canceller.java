package unnamed;

import java.util.concurrent.CancellationException;

/** Something that can be cancelled with an optional cause. */
public interface Canceller {
    void cancel(CancellationException cause);
}
