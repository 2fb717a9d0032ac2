package unnamed;

import java.util.List;

/** Kind 7: after a rewarded ad closes, drops it from the cache and loads the slot again. */
public final class AdActions implements Runnable {
    public final CachedAd cachedAd;

    public AdActions(RewardedAdHandle ad, int kind, CachedAd cachedAd) {
        this.cachedAd = cachedAd;
    }

    @Override
    public void run() {
        for (Object ads : AdCacheManager.readyAdsByType.values()) {
            synchronized (ads) {
                ((List) ads).remove(cachedAd);
            }
        }
        AdCacheManager.adStates.put(cachedAd.slot.label, SlotState.EMPTY);
        AdCacheManager.INSTANCE.loadAdsFor(cachedAd.slot);
    }
}
