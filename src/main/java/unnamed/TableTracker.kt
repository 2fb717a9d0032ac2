package unnamed

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.locks.ReentrantLock

/** Tracks which of tableNames changed, through a log that triggers on observed tables fill. */
class TableTracker(val tableNames: Array<String>) {
    /** Observer count and observed flag per table; pendingSync marks counts not yet applied. */
    class States(size: Int) {
        val counts = LongArray(size)
        val observed = BooleanArray(size)
        val lock = ReentrantLock()
        var pendingSync = false
    }

    val tableStates = States(tableNames.size)

    companion object {
        fun ensureLog(db: SQLiteDatabase) = db.execSQL(
            "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
        )

        /** Returns the ids of the tables changed since the last call and clears their marks. */
        fun findChangedTables(tracker: TableTracker, scope: TransactionScope): Set<Int> {
            ensureLog(scope.db)
            val ids = HashSet<Int>()
            scope.db.rawQuery("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null).use {
                while (it.moveToNext()) ids.add(it.getInt(0))
            }
            if (ids.isNotEmpty()) {
                scope.db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
            }
            return ids
        }
    }
}
