/*
 * Fills the home screen's two native-ad containers from the ad cache and hands rewarded-ad loading
 * to the activity's reward view model. showNativeAds must run first: it stores this screen in a
 * static weak reference, asks AdCacheManager to load every AdSlot, then fills both containers at
 * once. onNativeAdCached later refills that stored screen, so an ad that arrives after the screen
 * opened still reaches an empty container. Each fill either inflates and binds one ad view or
 * hides the container.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.List;

/** The home screen's ads: preloads the slots, fills the native slots with their cached ads, starts a rewarded ad. */
public final class HomeAdController {
    /** The home screen shown last: a native ad cached later fills its empty slots. */
    private static WeakReference<HomeAdController> shown = new WeakReference<>(null);
    public final MainActivity activity;

    public HomeAdController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * This sets the static reference, so until it runs onNativeAdCached reaches no screen.
     */
    public void showNativeAds() {
        shown = new WeakReference<>(this);
        AdCacheManager.INSTANCE.loadAdsFor(AdSlot.values());
        fillNativeSlots();
    }

    /** Called when an ad of a native slot is cached. */
    public static void onNativeAdCached() {
        // The reference is weak, so once a screen has been collected this yields null and nothing
        // is filled.
        HomeAdController home = shown.get();
        if (home != null) {
            home.fillNativeSlots();
        }
    }

    public void fillNativeSlots() {
        // The cache callback can arrive after the screen has gone, so a finishing or destroyed
        // activity gets no new views.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The top container takes the NavSmall ad with the small layout, and the bottom container
        // takes NavBig with the big one.
        fill(activity.getMainBinding().nativeAdTop, AdSlot.NavSmall, R.layout.layout_nav_small);
        fill(activity.getMainBinding().nativeAdBottom, AdSlot.NavBig, R.layout.layout_nav_big);
    }

    /** Shows the slot's cached native ad in the container, inflated from layoutId; an empty slot stays hidden. */
    private void fill(FrameLayout container, AdSlot slot, int layoutId) {
        // A container that already holds an ad view is left alone, so repeated calls from
        // showNativeAds and the cache callback never stack a second ad.
        if (container.getChildCount() > 0) {
            return;
        }
        NativeAd ad = null;
        // The first pruned native ad whose slot matches wins.
        for (Object item : AdCacheManager.pruneAds((List) AdCacheManager.readyAdsByType.get(AdType.NATIVE))) {
            if (((CachedAd) item).slot == slot) {
                ad = (NativeAd) ((CachedAd) item).ad;
                break;
            }
        }
        if (ad == null) {
            container.setVisibility(View.GONE);
            return;
        }
        // The view is inflated without attaching to the container, and it is added once, after
        // binding, further down.
        NativeAdView adView = (NativeAdView) DataBindingUtil.inflate(activity.getLayoutInflater(), layoutId, container, false).root;
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(ad.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(ad.getBody());
        adView.setBodyView(body);
        TextView action = adView.findViewById(R.id.ad_call_to_action);
        action.setText(ad.getCallToAction());
        adView.setCallToActionView(action);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        // The advertiser and media views are optional in a layout: findViewById gives null when
        // the layout lacks them, so they are bound only when present.
        if (advertiser != null) {
            advertiser.setText(ad.getAdvertiser());
            adView.setAdvertiserView(advertiser);
        }
        MediaView media = adView.findViewById(R.id.ad_media);
        if (media != null) {
            adView.setMediaView(media);
        }
        // The ad is attached only after every asset view is registered on the ad view.
        adView.setNativeAd(ad);
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Only the given activity's reward view model is used here, not this controller's own
     * activity.
     */
    public void loadRewardedAd(MainActivity target) {
        target.getRewardViewModel().loadForm();
    }
}
