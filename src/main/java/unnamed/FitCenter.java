package unnamed;

import android.graphics.Bitmap;

/**
 * Fits an image inside the target.
 */
public final class FitCenter {
    public Bitmap transform(Bitmap source, int width, int height) {
        return DownsampleStrategy.FIT_CENTER.scale(source, width, height);
    }
}
