/*
 * Covers the target size with the source scaled by CENTER_OUTSIDE's factor, centres it and cuts
 * off whatever overflows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Scales an image to cover the target size and crops the middle.
 */
public final class CenterCrop {
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) {
            // A source already at the target size comes back as the same object, not a copy.
            return source;
        }
        float scale = DownsampleStrategy.CENTER_OUTSIDE.scaleFactor(source.getWidth(), source.getHeight(), width, height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres the scaled image: with scale 1, a 200-wide source on a 100-wide target gets dx
        // (100 - 200) / 2 = -50, so 50 pixels drop off each side.
        matrix.postTranslate((width - source.getWidth() * scale) / 2.0f, (height - source.getHeight() * scale) / 2.0f);
        // A source with no config gets ARGB_8888.
        Bitmap result = Bitmap.createBitmap(width, height, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }
}
