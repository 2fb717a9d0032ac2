/*
 * Puts a loaded bitmap into the target view, which must be an ImageView, then runs the
 * transition's animation if one is set. Failures are only logged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a loaded image in a view: kind 0 as a bitmap, kind 1 as a drawable.
 */
public class ImageTarget {
    public final View view;
    public final int kind;

    public ImageTarget(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onResourceReady(Bitmap bitmap, TransitionOptions transition) {
        // A view that is not an ImageView fails here with ClassCastException.
        ImageView imageView = (ImageView) view;
        if (kind == 0) {
            imageView.setImageBitmap(bitmap);
        } else {
            // Any kind other than 0 wraps the bitmap in a BitmapDrawable using the view's
            // resources.
            imageView.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
        // With no transition or no factory, the image appears without animation.
        if (transition != null && transition.transitionFactory != null) {
            transition.transitionFactory.animate(view);
        }
    }

    public void onLoadFailed(Exception e) {
        Log.w("ImageTarget", "Image not shown", e);
    }
}
