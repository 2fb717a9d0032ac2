package unnamed

/** What a topics request asks for. */
class TopicsParams
