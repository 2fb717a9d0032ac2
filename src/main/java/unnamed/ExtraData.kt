package unnamed

/** Extra data of a topics result; none is returned. */
object ExtraData
