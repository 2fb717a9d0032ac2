package unnamed;

import android.graphics.Bitmap;

import com.briverix.jellyvpn.page.setting.FeedbackPreviewActivity;
import com.briverix.jellyvpn.view.ImageTouchView;

/**
 * Puts the loaded image into the preview and lets the held enter transition run; after a
 * shown image the screen closes with the shared-element transition.
 */
public final class PreviewImageTarget extends ImageTarget {
    public final FeedbackPreviewActivity activity;
    public final ImageTouchView imageView;

    public PreviewImageTarget(FeedbackPreviewActivity activity, ImageTouchView imageView) {
        super(imageView, 0);
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, TransitionOptions transition) {
        imageView.bitmap = bitmap;
        imageView.fitImage();
        activity.useSharedElementExit = true;
        activity.startPostponedEnterTransition();
    }

    @Override
    public void onLoadFailed(Exception e) {
        super.onLoadFailed(e);
        activity.startPostponedEnterTransition();
    }
}
