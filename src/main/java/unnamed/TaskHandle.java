package unnamed;

import java.util.concurrent.CancellationException;

/** A running task that can be cancelled. */
public interface TaskHandle {
    void cancel(CancellationException cause);
}
