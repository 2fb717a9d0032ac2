package unnamed

import java.util.concurrent.CancellationException

/** Thrown by a collector to stop its flow early; owner tells which collector threw it. */
class AbortCollectionException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
