package unnamed;

import java.util.Set;

/** Decides whether a migration of the given keys (empty: all) should run. */
public final class MigrationCondition {
    public final Set keys;

    public MigrationCondition(Set keys, Continuation completion, int flags) {
        this.keys = keys;
    }
}
