// Stand-in for WorkManager's Room database (not on the class path): begins, marks and ends transactions on a SQLiteDatabase.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public class WorkDatabase {
    public final SQLiteDatabase db;

    public WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        db.beginTransaction();
    }

    /** Marks the transaction successful. */
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    /** Ends the transaction, committing it only if it was marked successful. */
    public void endTransaction() {
        db.endTransaction();
    }
}
