package unnamed;

import android.graphics.Bitmap;

/**
 * Fits an image inside the target without enlarging it.
 */
public final class CenterInside {
    public Bitmap transform(Bitmap source, int width, int height) {
        return DownsampleStrategy.CENTER_INSIDE.scale(source, width, height);
    }
}
