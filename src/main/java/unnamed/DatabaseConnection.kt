package unnamed

import android.database.sqlite.SQLiteDatabase

class DatabaseConnection(db: SQLiteDatabase) : TransactionScope(db) {
    fun inTransaction(): Boolean = db.inTransaction()

    /** Runs block in an IMMEDIATE transaction, committed when block returns. */
    suspend fun withTransaction(type: TransactionType, block: suspend (Any?) -> Any?): Any? {
        db.beginTransactionNonExclusive()
        try {
            val result = block(this)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
