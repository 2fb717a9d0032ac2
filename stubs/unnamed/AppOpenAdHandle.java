// Stand-in for the Google Mobile Ads AppOpenAd (not served): a full-screen ad that can be shown once.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AppOpenAdHandle {
    public final String adUnitId;
    public boolean shown;

    public AppOpenAdHandle(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdLoadRequest request, final AppOpenLoadCallback callback) {
        AdRuntime.post(new Runnable() {
            @Override
            public void run() {
                String error = AdRuntime.checkAdUnit(adUnitId);
                if (error != null) {
                    callback.onAdFailedToLoad(error);
                } else {
                    callback.onAdLoaded(new AppOpenAdHandle(adUnitId));
                }
            }
        });
    }

    public void show(Activity activity) {
        // This only records the call; unlike the real AppOpenAd, no ad is displayed.
        shown = true;
    }
}
