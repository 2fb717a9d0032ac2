/*
 * Builds an image load from a Uri, transition options and copied request options. into waits until
 * the target view has a positive width and height. Decoding and transforming then run on Glide's
 * executor. The bitmap or the error is posted back through Glide's main handler to the target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * One image load: the Uri is decoded with the ContentResolver on Glide's thread, sampled down
 * to the target's size, transformed, and handed to the target on the main thread.
 */
public class GlideRequestBuilder extends RequestOptions {
    public final Glide glide;
    public final GlideRequests requests;
    public final Class transcodeClass;
    public final Context context;
    /**
     * Stays null until load is called; decode then fails with FileNotFoundException.
     */
    public Uri model;
    public TransitionOptions transitionOptions;

    public GlideRequestBuilder(Glide glide, GlideRequests requests, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requests = requests;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public GlideRequestBuilder load(Uri uri) {
        this.model = uri;
        return this;
    }

    public GlideRequestBuilder apply(RequestOptions options) {
        // Field bits are merged, while the scale flag, the downsample strategy and the
        // transformation are replaced by the ones from options.
        this.fields |= options.fields;
        this.scaleOnly = options.scaleOnly;
        this.downsampleStrategy = options.downsampleStrategy;
        this.transformation = options.transformation;
        return this;
    }

    public GlideRequestBuilder transition(TransitionOptions options) {
        this.transitionOptions = options;
        return this;
    }

    @Override
    public GlideRequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    /** Loads once the target's view has a size. */
    public void into(ImageTarget target, RequestOptions options) {
        View view = target.view;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            // A view that already has a size starts at once, with no listener.
            start(target, options, view.getWidth(), view.getHeight());
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v.getWidth() > 0 && v.getHeight() > 0) {
                    // The listener is removed before the load starts, so each into call starts at
                    // most one load.
                    v.removeOnLayoutChangeListener(this);
                    start(target, options, v.getWidth(), v.getHeight());
                }
            }
        });
    }

    private void start(ImageTarget target, RequestOptions options, int width, int height) {
        // The model and transition are read when the load starts, so a later load or transition
        // call does not change a load already running.
        Uri uri = this.model;
        TransitionOptions transition = this.transitionOptions;
        glide.executor.execute(() -> {
            try {
                Bitmap bitmap = transform(decode(uri, width, height), options, width, height);
                glide.mainHandler.post(() -> target.onResourceReady(bitmap, transition));
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + uri, e);
                glide.mainHandler.post(() -> target.onLoadFailed(e));
            }
        });
    }

    private Bitmap decode(Uri uri, int width, int height) throws Exception {
        if (uri == null) {
            throw new FileNotFoundException("No model to load");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass reads only the image bounds, so the stream is opened again for the real
        // decode.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        // The largest power of two that keeps both sides at least the target's.
        int sample = 1;
        // Example: a 4000x3000 image for a 500x400 target gives 2, then 4; at 8 the height would
        // be 375, below 400, so 4 is used. Bounds of zero or less leave the sample at 1.
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        decode.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        // decodeStream returns null when it cannot decode, which becomes an exception that start
        // reports.
        if (bitmap == null) {
            throw new IllegalStateException("Cannot decode " + uri);
        }
        return bitmap;
    }

    private static Bitmap transform(Bitmap bitmap, RequestOptions options, int width, int height) {
        // Only CenterCrop, CenterInside and FitCenter are applied; any other transformation, or
        // none, returns the bitmap unchanged.
        Object transformation = options.transformation;
        if (transformation instanceof CenterCrop) {
            return ((CenterCrop) transformation).transform(bitmap, width, height);
        }
        if (transformation instanceof CenterInside) {
            return ((CenterInside) transformation).transform(bitmap, width, height);
        }
        if (transformation instanceof FitCenter) {
            return ((FitCenter) transformation).transform(bitmap, width, height);
        }
        return bitmap;
    }
}
