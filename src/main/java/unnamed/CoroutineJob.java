package unnamed;

/** A launched coroutine as a Job. */
public final class CoroutineJob extends LaunchedTask implements Job {
    public CoroutineJob(kotlinx.coroutines.Job job) {
        super(job);
    }
}
