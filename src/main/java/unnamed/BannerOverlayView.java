/*
 * Wraps a given view in a FrameLayout that sizes itself from the first configured banner size,
 * overlays optional header and footer text labels, and keeps the wrapped view pinned to the top of
 * the window. create builds the whole tree and attaches scroll and global-layout observers for the
 * new view. onScrollChanged and onGlobalLayout both read this view's window position and shift the
 * anchor up by that amount.
 */
package unnamed;

import android.view.Gravity;
import android.content.Context;
import android.graphics.Color;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public final class BannerOverlayView extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The wrapped view; it is added as the first child, so the label layer added after it draws on
     * top.
     */
    public View anchor;
    public final Context context;

    public BannerOverlayView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Setup runs in this order: size, then anchor, then observers, then the label layer last. The
     * anchor must not have a parent yet, since addView throws IllegalStateException otherwise, and
     * adConfig.labels must be non-null.
     */
    public static BannerOverlayView create(Context context, View anchor, AdConfig adConfig) {
        List uSizes;
        BannerOverlayView bannerOverlayView = new BannerOverlayView(context);
        uSizes = adConfig.sizes;
        if (!uSizes.isEmpty()) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    BannerSize adSize = (BannerSize) uSizes.get(0);
                    // Sizes are in dp: a 320 by 50 entry at density 2.0 gives 640 by 100 pixels,
                    // and the cast truncates fractions. With an empty list, no layout params are
                    // set here.
                    bannerOverlayView.setLayoutParams(new LayoutParams((int) (adSize.width * displayMetrics.density), (int) (adSize.height * displayMetrics.density)));
                }
            }
        }
        bannerOverlayView.anchor = anchor;
        bannerOverlayView.addView(anchor);
        ScrollChangeObserver scrollObserver = new ScrollChangeObserver(bannerOverlayView, bannerOverlayView);
        View scrollView = (View) ((WeakReference) scrollObserver.viewRef).get();
        ViewTreeObserver layoutTreeObserver = null;
        ViewTreeObserver scrollTreeObserver;
        // The observer is attached only when the weakly held view still exists and its
        // ViewTreeObserver is alive; a dead ViewTreeObserver throws IllegalStateException on use.
        if (scrollView == null || (scrollTreeObserver = scrollView.getViewTreeObserver()) == null || !scrollTreeObserver.isAlive()) {
            scrollTreeObserver = null;
        }
        if (scrollTreeObserver != null) {
            scrollObserver.attach(scrollTreeObserver);
        }
        GlobalLayoutObserver layoutObserver = new GlobalLayoutObserver(bannerOverlayView, bannerOverlayView);
        View layoutView = (View) ((WeakReference) layoutObserver.viewRef).get();
        if (layoutView != null) {
            ViewTreeObserver candidateObserver = layoutView.getViewTreeObserver();
            if (candidateObserver != null && candidateObserver.isAlive()) {
                layoutTreeObserver = candidateObserver;
            }
        }
        if (layoutTreeObserver != null) {
            layoutObserver.attach(layoutTreeObserver);
        }
        // Labels span the full width of the overlay, with the header pinned to the top and the
        // footer to the bottom; a missing key skips that label.
        JSONObject labels = adConfig.labels;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        JSONObject header = labels.optJSONObject("header");
        if (header != null) {
            bannerOverlayView.addLabel(header, relativeLayout, RelativeLayout.ALIGN_PARENT_TOP);
        }
        JSONObject footer = labels.optJSONObject("footer");
        if (footer != null) {
            bannerOverlayView.addLabel(footer, relativeLayout, RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        bannerOverlayView.addView(relativeLayout);
        return bannerOverlayView;
    }

    public final void addLabel(JSONObject label, RelativeLayout relativeLayout, int rule) {
        TextView textView = new TextView(this.context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setText(label.optString("text", ""));
        // Defaults when keys are absent: empty text, size 11, padding 0 dp top and bottom, height
        // 15 dp. Padding and height are truncated to whole dp before conversion, so 2.7 becomes 2.
        textView.setTextSize((float) label.optDouble("text_size", 11.0d));
        double optDouble = label.optDouble("padding", 0.0d);
        Context context = this.context;
        int padding = DisplayUtil.dpToPx(context, (int) optDouble);
        textView.setPadding(0, padding, 0, padding);
        double height = label.optDouble("height", 15.0d);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(this.context, (int) height));
        layoutParams.addRule(rule);
        relativeLayout.addView(textView, layoutParams);
    }

    @Override
    public final void onGlobalLayout() {
        int[] location = new int[2];
        BannerOverlayView.this.getLocationInWindow(location);
        // Negating the window Y keeps the anchor's top at the window's top: if this view sits at
        // y=300 in the window, the anchor moves to -300 inside it.
        anchor.setY((float) (-location[1]));
    }

    @Override
    public final void onScrollChanged() {
        int[] location = new int[2];
        BannerOverlayView.this.getLocationInWindow(location);
        // Repeats the onGlobalLayout offset so the anchor stays pinned while an ancestor scrolls.
        anchor.setY((float) (-location[1]));
    }
}
