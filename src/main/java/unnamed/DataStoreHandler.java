/*
 * Acts as one of two DataStore callbacks, chosen by kind. Kind 0 handles a corruption by logging a
 * warning with the owner's name and process id and returning Result(true). Any other kind turns a
 * Context into a one-element list holding a PrefsMigration built from that context, the owner's
 * name and DefaultKeySets.ALL.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;

public final class DataStoreHandler implements FunctionOne {

    public final int kind;
    public final DataStoreOwner owner;

    public DataStoreHandler(DataStoreOwner dataStoreOwner, int kind) {
        this.kind = kind;
        this.owner = dataStoreOwner;
    }

    @Override
    public final Object apply(Object input) {
        DataStoreOwner dataStoreOwner = this.owner;
        // Every kind other than 0 takes the migration branch, so the input must then be a Context
        // or the cast throws.
        switch (this.kind) {
            case 0:
                CorruptionCause cause = (CorruptionCause) input;
                cause.getClass();
                Log.w(ClassRefs.of(DataStoreOwner.class).simpleName(), "CorruptionException in " + dataStoreOwner.name + " DataStore running in process " + android.os.Process.myPid(), cause);
                return new Result(true);
            default:
                Context context = (Context) input;
                context.getClass();
                String name = dataStoreOwner.name;
                LinkedHashSet set = DefaultKeySets.ALL;
                set.getClass();
                MigrationCondition condition = new MigrationCondition(set, null, 8);
                MigrationStep migrations = new MigrationStep(3, null);
                return CollectionHelpers.listOf(new PrefsMigration(context, name, DefaultKeySets.ALL, condition, migrations));
        }
    }
}
