/*
 * Enum of transaction types with IMMEDIATE as its only constant.
 */
package unnamed

enum class TransactionType { IMMEDIATE }
