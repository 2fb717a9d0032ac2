// Stand-in for WorkManager's Room database (not on the class path): its transaction calls b(), o(), l().
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public class WorkDatabase {
    public final SQLiteDatabase db;

    public WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Begins a transaction. */
    public void b() {
        db.beginTransaction();
    }

    /** Marks the transaction successful. */
    public void o() {
        db.setTransactionSuccessful();
    }

    /** Ends the transaction, committing it only if it was marked successful. */
    public void l() {
        db.endTransaction();
    }
}
