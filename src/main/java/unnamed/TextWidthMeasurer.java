/*
 * Measures text width with an anti-aliased TextPaint and caches the result until dirty is set
 * again; the host is held through a WeakReference.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {

    public final TextPaint paint = new TextPaint(1);

    public float width;

    public TextAppearanceSpec metrics;

    public final WidthChangeCallback measureListener = new WidthChangeCallback(1, this);

    public boolean dirty = true;

    public WeakReference delegate = new WeakReference<>(null);

    public final float measureWidth(String text) {
        // While dirty is false, the cached width is returned whatever text is passed, so callers
        // must set dirty when the text or paint changes; null text measures as 0.
        if (!this.dirty) return this.width;
        float width = text == null ? 0f : this.paint.measureText(text, 0, text.length());
        this.width = width;
        if (text != null) {
            Math.abs(this.paint.getFontMetrics().ascent);
        }
        this.dirty = false;
        return this.width;
    }

    public TextWidthMeasurer(TextHost delegate) {
        this.delegate = new WeakReference<>(delegate);
    }
}
