/*
 * Routes the outcome of one interstitial load to one of two callbacks. On success it wraps the ad,
 * together with its slot and value, into a CachedAd and passes that to onLoaded. On failure it
 * passes the error text to onFailed.
 */
package unnamed;

/** Result of loading one Interstitial ad unit for a slot. */
public final class InterstitialLoadCallback {
    public final CacheCallback onFailed;
    public final AdSlot slot;
    public final String id;
    public final int value;
    public final CacheCallback onLoaded;

    public InterstitialLoadCallback(CacheCallback onFailed, AdSlot slot, String id, int value, CacheCallback onLoaded) {
        this.onFailed = onFailed;
        this.slot = slot;
        this.id = id;
        this.value = value;
        this.onLoaded = onLoaded;
    }

    public void onAdLoaded(InterstitialAdHandle ad) {
        onLoaded.invoke(new CachedAd(slot, value, ad));
    }

    public void onAdFailedToLoad(String error) {
        onFailed.invoke(error);
    }
}
