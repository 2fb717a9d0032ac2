package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database and hands schema work to the config's callback; the opened database is kept in
 * the slot. With allowDataLossOnRecovery a database that fails to open is deleted and made anew.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final Context context;
    public final SlotRef slot;
    public final OpenHelperConfig.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, SlotRef slot, OpenHelperConfig.Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.context = context;
        this.slot = slot;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        slot.value = db;
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (RuntimeException e) {
            if (!allowDataLossOnRecovery || getDatabaseName() == null) {
                throw e;
            }
            context.deleteDatabase(getDatabaseName());
            return super.getWritableDatabase();
        }
    }
}
