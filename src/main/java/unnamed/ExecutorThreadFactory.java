package unnamed;

import java.util.concurrent.ThreadFactory;

/** Daemon threads for the speed test's background work. */
public final class ExecutorThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "SpeedTester");
        thread.setDaemon(true);
        return thread;
    }
}
