/*
 * Returns the first ChanceSource value that is non-null and within 0.0 to 1.0 inclusive; refresh
 * updates primary before secondary.
 */
package unnamed

class FallbackSelector(
    val primary: ChanceSource,
    val secondary: ChanceSource
) {
    fun chance(): Double {
        val primaryChance = primary.value()?.toDouble()
        if (primaryChance != null && primaryChance in 0.0..1.0) {
            return primaryChance
        }
        
        val secondaryChance = secondary.value()?.toDouble()
        if (secondaryChance != null && secondaryChance in 0.0..1.0) {
            return secondaryChance
        }
        
        // Reached when both values are unusable, for example primary 1.5 and secondary null.
        return 1.0 // 기본값
    }

    suspend fun refresh() {
        primary.refresh()
        secondary.refresh()
    }
}
