package unnamed;

import java.util.concurrent.CancellationException;

/** A launched coroutine; hands on to the kotlinx job. */
public class LaunchedTask implements TaskHandle {
    public final kotlinx.coroutines.Job job;

    public LaunchedTask(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    public boolean isActive() {
        return job.isActive();
    }
}
