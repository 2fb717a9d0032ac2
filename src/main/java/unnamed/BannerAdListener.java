package unnamed;

/** Result of loading one banner unit for a slot; the loaded banner view is the cached ad. */
public final class BannerAdListener {
    public final AdSlot slot;
    public final int value;
    public final BannerView bannerView;
    public final CacheCallback onLoaded;
    public final CacheCallback onFailed;

    public BannerAdListener(AdSlot slot, String id, int value, BannerView bannerView, CacheCallback onLoaded, CacheCallback onFailed) {
        this.slot = slot;
        this.value = value;
        this.bannerView = bannerView;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    public void onAdLoaded() {
        onLoaded.invoke(new CachedAd(slot, value, bannerView));
    }

    public void onAdFailedToLoad(String error) {
        onFailed.invoke(error);
    }
}
