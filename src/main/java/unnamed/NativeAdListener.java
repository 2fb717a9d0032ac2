package unnamed;

/** Reports a failed native load so the next unit is tried. */
public final class NativeAdListener {
    public final CacheCallback onFailed;

    public NativeAdListener(CacheCallback onFailed) {
        this.onFailed = onFailed;
    }

    public void onAdFailedToLoad(String error) {
        onFailed.invoke(error);
    }
}
