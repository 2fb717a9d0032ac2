package unnamed

import android.database.sqlite.SQLiteDatabase

/** The database a transaction's work runs on. */
open class TransactionScope(val db: SQLiteDatabase)
