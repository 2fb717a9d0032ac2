package unnamed;

import android.view.View;

import com.briverix.jellyvpn.page.setting.FeedbackPreviewActivity;

/**
 * Kind 0 closes the preview; kind 1, a tap on the image, shows or hides the close button.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final FeedbackPreviewActivity activity;
    public final int kind;

    public PreviewClickListener(FeedbackPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finishWithTransition();
        } else {
            View closeButton = ((ActivityFeedbackPreviewBinding) activity.getBinding()).closeButton;
            closeButton.setVisibility(closeButton.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
