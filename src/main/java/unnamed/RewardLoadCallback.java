/*
 * Passes a load outcome on to one of two callbacks.
 */
package unnamed;

/** Result of loading one rewarded ad unit for a slot. */
public final class RewardLoadCallback {
    public final CacheCallback onLoaded;
    public final int value;
    public final AdSlot slot;
    public final CacheCallback onFailed;

    public RewardLoadCallback(CacheCallback onLoaded, int value, AdSlot slot, CacheCallback onFailed) {
        this.onLoaded = onLoaded;
        this.value = value;
        this.slot = slot;
        this.onFailed = onFailed;
    }

    public void onAdLoaded(RewardedAdHandle ad) {
        // Bundles the slot, the stored value and the loaded ad into a CachedAd for onLoaded.
        onLoaded.invoke(new CachedAd(slot, value, ad));
    }

    public void onAdFailedToLoad(String error) {
        // The error text goes unchanged to onFailed.
        onFailed.invoke(error);
    }
}
