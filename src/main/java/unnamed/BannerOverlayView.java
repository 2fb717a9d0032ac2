package unnamed;

import android.view.Gravity;
import android.content.Context;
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
    public View anchor;
    public final Context context;

    public BannerOverlayView(Context context) {
        super(context);
        this.context = context;
    }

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
        JSONObject laels = adConfig.labels;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        JSONObject header = laels.optJSONObject("header");
        if (header != null) {
            bannerOverlayView.addLabel(header, relativeLayout, 10);
        }
        JSONObject footer = laels.optJSONObject("footer");
        if (footer != null) {
            bannerOverlayView.addLabel(footer, relativeLayout, 12);
        }
        bannerOverlayView.addView(relativeLayout);
        return bannerOverlayView;
    }

    public final void addLabel(JSONObject jSONObject, RelativeLayout relativeLayout, int i) {
        TextView textView = new TextView(this.context);
        textView.setTextColor(-1);
        textView.setBackgroundColor(-16777216);
        textView.setGravity(Gravity.CENTER);
        textView.setText(jSONObject.optString("text", ""));
        textView.setTextSize((float) jSONObject.optDouble("text_size", 11.0d));
        double optDouble = jSONObject.optDouble("padding", 0.0d);
        Context context = this.context;
        int padding = DisplayUtil.dpToPx(context, (int) optDouble);
        textView.setPadding(0, padding, 0, padding);
        double height = jSONObject.optDouble("height", 15.0d);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.context, (int) height));
        layoutParams.addRule(i);
        relativeLayout.addView(textView, layoutParams);
    }

    @Override
    public final void onGlobalLayout() {
        int[] iArr = new int[2];
        BannerOverlayView.this.getLocationInWindow(iArr);
        anchor.setY((float) (-iArr[1]));
    }

    @Override
    public final void onScrollChanged() {
        int[] iArr = new int[2];
        BannerOverlayView.this.getLocationInWindow(iArr);
        anchor.setY((float) (-iArr[1]));
    }
}
