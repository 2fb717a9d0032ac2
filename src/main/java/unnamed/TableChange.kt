/*
 * Per-table trigger action: keep as is, add the change triggers, or drop them.
 */
package unnamed

enum class TableChange { NO_OP, ADD, REMOVE }
