/*
 * When a native ad arrives, the ad is packed into a CachedAd together with the slot and value
 * captured at construction. That CachedAd is then handed to onLoaded.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stores a loaded native ad for its slot. */
public final class NativeLoadCallback {
    public final AdSlot slot;
    public final String id;
    public final int value;
    public final CacheCallback onLoaded;

    public NativeLoadCallback(AdSlot slot, String id, int value, CacheCallback onLoaded) {
        this.slot = slot;
        this.id = id;
        this.value = value;
        this.onLoaded = onLoaded;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        onLoaded.invoke(new CachedAd(slot, value, ad));
    }
}
