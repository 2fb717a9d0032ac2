package unnamed

/** Error codes that end the connection loop at once, and how long failing checks are tolerated. */
object IgnoredErrors {
    @JvmField val messages: Set<String?> = setOf("QUOTA_EXHAUSTED", "SESSION_ENDED", "SESSION_MISSING", "TUNNEL_DOWN")

    /** After 10 seconds of failing checks the notification shows reconnecting. */
    fun shouldNotify(elapsedMillis: Long): Boolean = elapsedMillis >= 10_000L

    /** After 60 seconds of failing checks the connection is given up. */
    fun isExhausted(elapsedMillis: Long): Boolean = elapsedMillis >= 60_000L
}
