/*
 * Data class pairing a list of TopicInfo with an ExtraData value named seed.
 */
package unnamed

data class TopicsResult(val topics: List<TopicInfo>, val seed: ExtraData)
