/*
 * Handles one ad unit's load result for a slot while AdCacheManager loads. Every kind except 4
 * takes the failure path, which logs the unit's id and error and then asks AdCacheManager to try
 * the units left in rest.
 */
package unnamed;

import android.util.Log;

import com.briverix.jellyvpn.local.model.AdInfo;

import java.util.List;

/**
 * Kind 4 stores a loaded ad in its type's list and marks the slot loaded; kind 5, after a failed
 * unit, goes on with the remaining units of the slot.
 */
public final class CacheCallback {
    public final int kind;
    public final AdSlot slot;
    public final AdInfo adInfo;
    public final List rest;
    public final List allAds;
    public final List typeAds;

    /**
     * Failure-path constructor: typeAds stays null, so kind 4 cannot work with it.
     */
    public CacheCallback(AdSlot slot, AdInfo adInfo, List rest, List allAds, int kind) {
        this.kind = kind;
        this.slot = slot;
        this.adInfo = adInfo;
        this.rest = rest;
        this.allAds = allAds;
        this.typeAds = null;
    }

    /**
     * Kind 4 constructor: adInfo and rest stay null, so the failure path cannot run with it.
     */
    public CacheCallback(AdCacheManager manager, List typeAds, AdSlot slot, List allAds, int kind) {
        this.kind = kind;
        this.slot = slot;
        this.adInfo = null;
        this.rest = null;
        this.allAds = allAds;
        this.typeAds = typeAds;
    }

    public void invoke(Object arg) {
        if (kind == 4) {
            CachedAd cachedAd = (CachedAd) arg;
            // The list is locked so that adds from concurrent load results do not interleave.
            synchronized (typeAds) {
                typeAds.add(cachedAd);
            }
            AdCacheManager.adStates.put(slot.label, SlotState.LOADED);
            Log.d("ad_tag", "cached -> slot:" + slot.label + ", score:" + cachedAd.score);
            if (slot.types.contains(AdType.NATIVE)) {
                HomeAdController.onNativeAdCached();
            }
            return;
        }
        Log.d("ad_tag", "load failed -> id:" + adInfo.id + ", error:" + arg);
        AdCacheManager.INSTANCE.tryLoadNext(rest, allAds, slot);
    }
}
