/*
 * Passes an ad load result to the cache: on success the ad, its slot and its value go in a new
 * CachedAd to onLoaded, and on failure the error text goes to onFailed.
 */
package unnamed;

/** Result of loading one AppOpen ad unit for a slot. */
public final class AppOpenLoadCallback {
    public final CacheCallback onFailed;
    public final AdSlot slot;
    public final int value;
    public final CacheCallback onLoaded;

    public AppOpenLoadCallback(CacheCallback onFailed, AdSlot slot, String id, int value, CacheCallback onLoaded) {
        this.onFailed = onFailed;
        this.slot = slot;
        this.value = value;
        this.onLoaded = onLoaded;
    }

    public void onAdLoaded(AppOpenAdHandle ad) {
        // Keeps no state between calls, so each load gives a separate CachedAd.
        onLoaded.invoke(new CachedAd(slot, value, ad));
    }

    public void onAdFailedToLoad(String error) {
        onFailed.invoke(error);
    }
}
