package unnamed

/** A probability read from a setting, refreshed on demand. */
interface ChanceSource {
    fun value(): Number?

    suspend fun refresh()
}
