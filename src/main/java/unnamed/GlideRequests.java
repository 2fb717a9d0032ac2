/*
 * Holds the Glide instance and context for one context's image loads, plus one RequestOptions
 * instance shared through BITMAP_OPTIONS.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Starts image loads for one context.
 */
public class GlideRequests {
    public static final RequestOptions BITMAP_OPTIONS = new RequestOptions();
    public final Glide glide;
    public final Context context;

    public GlideRequests(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
