/*
 * Runs the given schedulers as Runnables in list order, up to config.maxSchedulerLimit of them.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Hands enqueued work to each scheduler. */
public final class WorkScheduler {
    public static void schedule(WorkConfig config, WorkDatabase database, List schedulers) {
        if (schedulers == null) {
            return;
        }
        int count = 0;
        for (Object scheduler : schedulers) {
            // The check comes before each run. With the default limit of 20 and 25 schedulers,
            // indices 0 to 19 run, and the method returns when count reaches 20.
            if (count++ >= config.maxSchedulerLimit) {
                return;
            }
            ((Runnable) scheduler).run();
        }
    }
}
