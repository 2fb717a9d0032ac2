package unnamed;

/** Kind 0: true for a cached ad that can no longer be shown; its slot may then load again. */
public final class AdPredicates {
    public AdPredicates(int kind) {
    }

    public Object invoke(Object item) {
        CachedAd cachedAd = (CachedAd) item;
        boolean drop = cachedAd.isUnusable();
        if (drop && AdCacheManager.adStates.get(cachedAd.slot.label) == SlotState.LOADED) {
            AdCacheManager.adStates.put(cachedAd.slot.label, SlotState.EMPTY);
        }
        return drop;
    }
}
