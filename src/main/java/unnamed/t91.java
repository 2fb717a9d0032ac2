package unnamed;

import android.view.View;

import com.briverix.jellyvpn.page.home.MainActivity;

/** The home screen's ads: preloads the slots, shows the native slots that hold an ad, starts a rewarded ad. */
public final class t91 {
    public final MainActivity activity;

    public t91(MainActivity activity) {
        this.activity = activity;
    }

    public void showNativeAds() {
        AdCacheManager.INSTANCE.loadAdsFor(AdSlot.values());
        boolean cached = false;
        for (AdSlot slot : AdSlot.values()) {
            cached |= AdCacheManager.hasCachedAd(slot) && slot != AdSlot.Reward;
        }
        int visibility = cached ? View.VISIBLE : View.GONE;
        activity.getMainBinding().nativeAdTop.setVisibility(visibility);
        activity.getMainBinding().nativeAdBottom.setVisibility(visibility);
    }

    public void loadRewardAdCoroutine(MainActivity target) {
        target.getRewardViewModel().loadForm();
    }
}
