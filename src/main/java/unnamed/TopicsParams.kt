package unnamed

/** What a topics request asks for: the calling SDK's name and whether the call is recorded as an observation. */
class TopicsParams(val adsSdkName: String, val shouldRecordObservation: Boolean)
