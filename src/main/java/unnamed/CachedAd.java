package unnamed;

import android.os.SystemClock;

/** A loaded ad, the slot it was loaded for and its score (the ad unit's value). */
public final class CachedAd {
    /** Loaded ads are served for one hour at most. */
    public static final long MAX_AGE_MILLIS = 3600000L;
    public final AdSlot slot;
    public final double score;
    public final Object ad;
    public final long loadedAt = SystemClock.elapsedRealtime();

    public CachedAd(AdSlot slot, double score, Object ad) {
        this.slot = slot;
        this.score = score;
        this.ad = ad;
    }

    /** Too old, or a full-screen ad that was shown already. */
    public boolean isUnusable() {
        if (SystemClock.elapsedRealtime() - loadedAt > MAX_AGE_MILLIS) {
            return true;
        }
        if (ad instanceof InterstitialAdHandle) {
            return ((InterstitialAdHandle) ad).shown;
        }
        if (ad instanceof AppOpenAdHandle) {
            return ((AppOpenAdHandle) ad).shown;
        }
        return ad instanceof RewardedAdHandle && ((RewardedAdHandle) ad).shown;
    }
}
