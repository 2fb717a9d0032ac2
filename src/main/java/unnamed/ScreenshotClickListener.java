/*
 * Handles taps on a feedback screenshot by either opening a full-screen preview or deleting the
 * screenshot.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briverix.jellyvpn.page.setting.FeedbackActivity;
import com.briverix.jellyvpn.page.setting.FeedbackPreviewActivity;

/**
 * Kind 0 opens the screenshot full screen, kind 1 removes it from the form.
 */
public final class ScreenshotClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final Uri uri;
    public final int kind;

    public ScreenshotClickListener(FeedbackActivity activity, Uri uri, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the remove branch.
        if (kind == 0) {
            String transitionName = view.getTransitionName();
            // The view's transition name is passed both as an extra and to the scene transition,
            // so the preview can match the shared element. The read-permission flag lets the
            // preview activity open the content Uri.
            Intent intent = new Intent(activity, FeedbackPreviewActivity.class).setData(uri)
                    .putExtra("feedback_preview_transition_name", transitionName)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, transitionName).toBundle());
        } else {
            // Removes the uri from the activity's screenshot collection, then has the activity
            // refresh its screenshot views.
            activity.screenshots.remove(uri);
            activity.refreshScreenshotViews(Integer.MAX_VALUE);
        }
    }
}
