// Stand-in for the Google Mobile Ads AdLoader.Builder (not served).
package unnamed;

import android.content.Context;

/**
 * A null context passes unchecked here, while Google Mobile Ads throws on it.
 */
public final class NativeLoaderBuilder {
    public final Context context;
    public final NativeLoaderDelegate delegate;

    public NativeLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.delegate = new NativeLoaderDelegate(adUnitId);
    }

    public NativeLoaderBuilder withAdListener(NativeAdListener listener) {
        delegate.adListener = listener;
        return this;
    }

    public NativeLoader build() {
        return new NativeLoader(context, delegate);
    }
}
