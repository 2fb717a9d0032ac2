/*
 * Data class holding a topic's id, version and model, with generated equality.
 */
package unnamed

data class TopicInfo(val id: Int, val version: Long, val model: Long)
