package unnamed;

import android.content.Context;
import java.util.Set;

/** Migrates the shared preferences file of this name, for the keys given (empty: all). */
public final class PrefsMigration {
    public final Context context;
    public final String name;
    public final Set keys;
    public final MigrationCondition condition;
    public final MigrationStep step;

    public PrefsMigration(Context context, String name, Set keys, MigrationCondition condition, MigrationStep step) {
        this.context = context;
        this.name = name;
        this.keys = keys;
        this.condition = condition;
        this.step = step;
    }
}
