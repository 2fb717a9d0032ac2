// Stand-in for the Google Mobile Ads RewardedAd (not served): shown once, it plays to the end,
// grants its reward and closes.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedAdHandle {
    public final String adUnitId;
    public final ContentHolder contentHolder = new ContentHolder();
    public boolean shown;

    public RewardedAdHandle(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class ContentHolder {
        public RewardContentCallback callback;
    }

    /**
     * No network request is made, unlike the real SDK; only the ad unit check decides the outcome.
     */
    public static void load(Context context, final String adUnitId, AdLoadRequest request, final RewardLoadCallback callback) {
        AdRuntime.post(new Runnable() {
            @Override
            public void run() {
                String error = AdRuntime.checkAdUnit(adUnitId);
                if (error != null) {
                    callback.onAdFailedToLoad(error);
                } else {
                    callback.onAdLoaded(new RewardedAdHandle(adUnitId));
                }
            }
        });
    }

    public void show(Activity activity, final RewardEarnedListener listener) {
        final RewardContentCallback callback = contentHolder.callback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShow("The ad has already been shown.");
            }
            return;
        }
        shown = true;
        AdRuntime.post(new Runnable() {
            @Override
            public void run() {
                // The reward is fixed here, unlike the real SDK, which takes it from the ad unit;
                // nothing is displayed.
                listener.onUserEarnedReward(new RewardItem(1, "reward"));
                if (callback != null) {
                    callback.onAdDismissed();
                }
            }
        });
    }
}
