/*
 * Bundles the work database, the WorkConfig and the scheduler list, which a WorkChain reaches
 * through its manager field. All three are set once in the constructor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** The work manager's database, configuration and schedulers. */
public final class WorkManagerState {
    public final WorkDatabase database;
    public final WorkConfig config;
    public final List schedulers;

    public WorkManagerState(WorkDatabase database, WorkConfig config, List schedulers) {
        this.database = database;
        this.config = config;
        this.schedulers = schedulers;
    }
}
