/*
 * Inside a transaction scope, first makes sure the modification log exists. Then, for each table
 * index, it creates or drops that table's UPDATE, DELETE and INSERT triggers as its TableChange
 * says. Each created trigger sets invalidated to 1 on the table's log row, but only while the flag
 * is still 0.
 */
package unnamed

/** Adds or drops the change triggers of each table as changes says, inside a transaction. */
class TableSyncAction(
    private val changes: Array<TableChange?>,
    private val tracker: TableTracker,
    private val connection: DatabaseConnection,
    private val completion: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val db = (scope as TransactionScope).db
        TableTracker.ensureLog(db)
        // The array index is both the table id in the log and the index into tableNames. For
        // example, changes[2] == ADD creates
        // room_table_modification_trigger_<tableNames[2]>_INSERT, among others, and log row 2.
        changes.forEachIndexed { id, change ->
            val name = tracker.tableNames[id]
            for (op in arrayOf("UPDATE", "DELETE", "INSERT")) {
                val trigger = "`room_table_modification_trigger_${name}_$op`"
                // A null entry, like NO_OP, leaves the table's triggers untouched.
                when (change) {
                    TableChange.ADD -> db.execSQL(
                        "CREATE TEMP TRIGGER IF NOT EXISTS $trigger AFTER $op ON `$name` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = $id AND invalidated = 0; END"
                    )
                    TableChange.REMOVE -> db.execSQL("DROP TRIGGER IF EXISTS $trigger")
                    else -> {}
                }
            }
            if (change == TableChange.ADD) {
                // INSERT OR IGNORE keeps an existing row, with its invalidated flag, when the
                // table is already logged.
                db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", arrayOf<Any>(id))
            }
        }
        return kotlin.Unit
    }
}
