package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** What an open helper needs: context, database name (null: in memory) and its options. */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final Callback callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;

    public OpenHelperConfig(Context context, String name, Callback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    /** Creates and upgrades the schema. */
    public interface Callback {
        void onCreate(SQLiteDatabase db);

        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
