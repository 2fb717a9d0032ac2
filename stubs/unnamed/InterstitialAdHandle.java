// Stand-in for the Google Mobile Ads InterstitialAd (not served): a full-screen ad that can be shown once.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class InterstitialAdHandle {
    public final String adUnitId;
    public boolean shown;

    public InterstitialAdHandle(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdLoadRequest request, final InterstitialLoadCallback callback) {
        AdRuntime.post(new Runnable() {
            @Override
            public void run() {
                String error = AdRuntime.checkAdUnit(adUnitId);
                if (error != null) {
                    callback.onAdFailedToLoad(error);
                } else {
                    callback.onAdLoaded(new InterstitialAdHandle(adUnitId));
                }
            }
        });
    }

    public void show(Activity activity) {
        // This only records the call; unlike the real InterstitialAd, no ad is displayed.
        shown = true;
    }
}
