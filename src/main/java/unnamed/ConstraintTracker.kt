/*
 * Runs one of three table-tracking jobs on a database connection, chosen by variant. Variant 0
 * asks TableTracker for the changed tables inside an open transaction scope. Variant 1 runs
 * variant 0 in an immediate transaction. Other variants compare per-table observer counts with the
 * stored observed flags under the shared lock, then apply the differences through TableSyncAction
 * in an immediate transaction.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

class ConstraintTracker(
    val read: TableTracker,
    private val variant: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(param: Any?): Any? {
        when (variant) {
            0 -> return TableTracker.findChangedTables(read, param as TransactionScope)
            1 -> {
                val connection = param as DatabaseConnection
                // A caller already inside a transaction gets an empty set and no new transaction
                // is opened.
                if (connection.inTransaction()) {
                    return emptySet<Any?>()
                }

                return try {
                    connection.withTransaction(TransactionType.IMMEDIATE, ConstraintTracker(read, 0)) as Set<*>
                } catch (e: SQLException) {
                    emptySet<Any?>()
                }
            }
            else -> {
                val connection = param as DatabaseConnection
                // When a transaction is already open, nothing is synced and pendingSync stays set
                // for a later call.
                if (!connection.inTransaction()) {
                    val states = read.tableStates
                    val counts = states.counts as LongArray
                    val lock = states.lock as ReentrantLock

                    lock.lock()
                    // Works out which tables started or stopped being observed since the last sync
                    val changes: Array<TableChange?>? = try {
                        if (!states.pendingSync) {
                            null
                        } else {
                            // The flag is cleared under the lock before the scan, so one request
                            // is applied only once.
                            states.pendingSync = false
                            val result = arrayOfNulls<TableChange>(counts.size)
                            var changed = false
                            for (i in counts.indices) {
                                val observed = counts[i] > 0L
                                val flags = states.observed as BooleanArray
                                if (observed != flags[i]) {
                                    flags[i] = observed
                                    result[i] = if (observed) TableChange.ADD else TableChange.REMOVE
                                    changed = true
                                } else {
                                    result[i] = TableChange.NO_OP
                                }
                            }
                            // Example: counts [2, 0] with flags [false, false] gives [ADD, NO_OP]
                            // and sets flag 0 to true. If every entry is NO_OP, the result is null
                            // and no transaction runs.
                            if (changed) result else null
                        }
                    } finally {
                        lock.unlock()
                    }

                    if (changes != null) {
                        connection.withTransaction(
                            TransactionType.IMMEDIATE,
                            TableSyncAction(changes, read, connection, null)
                        )
                    }
                }
                return Unit
            }
        }
    }
}
