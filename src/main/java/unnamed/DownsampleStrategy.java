package unnamed;

import android.graphics.Bitmap;

/**
 * How a decoded image is scaled to its target size.
 */
public final class DownsampleStrategy {
    /** Covers the target; the overflow is cropped. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(0);
    /** Fits inside the target and is never enlarged. */
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy(1);
    /** Fits inside the target. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy(2);
    public final int kind;

    private DownsampleStrategy(int kind) {
        this.kind = kind;
    }

    public float scaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        float widthRatio = targetWidth / (float) sourceWidth;
        float heightRatio = targetHeight / (float) sourceHeight;
        if (kind == 0) {
            return Math.max(widthRatio, heightRatio);
        }
        float fit = Math.min(widthRatio, heightRatio);
        return kind == 1 ? Math.min(1.0f, fit) : fit;
    }

    /** The image scaled by this strategy's factor, or the image itself at factor 1. */
    public Bitmap scale(Bitmap source, int targetWidth, int targetHeight) {
        float factor = scaleFactor(source.getWidth(), source.getHeight(), targetWidth, targetHeight);
        int width = Math.max(1, Math.round(source.getWidth() * factor));
        int height = Math.max(1, Math.round(source.getHeight() * factor));
        return width == source.getWidth() && height == source.getHeight() ? source : Bitmap.createScaledBitmap(source, width, height, true);
    }
}
