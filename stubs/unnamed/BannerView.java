// Stand-in for the Google Mobile Ads AdView (not served): a banner view the ad service fills.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public BannerAdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdLoadRequest request) {
        // Unlike the real AdView, nothing is fetched or drawn; only the ad unit id and size are
        // checked.
        AdRuntime.post(new Runnable() {
            @Override
            public void run() {
                String error = AdRuntime.checkAdUnit(adUnitId);
                if (error == null && (adSize == null || adSize.width <= 0 || adSize.height <= 0)) {
                    error = "Invalid ad size";
                }
                if (adListener == null) {
                    return;
                }
                if (error != null) {
                    adListener.onAdFailedToLoad(error);
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
