// Stand-in for the Google Mobile Ads AdLoader (not served).
package unnamed;

import android.content.Context;

public final class NativeLoader {
    public final Context context;
    public final NativeLoaderDelegate delegate;

    public NativeLoader(Context context, NativeLoaderDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
