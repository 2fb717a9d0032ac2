package unnamed;

import android.net.Uri;

import com.briverix.jellyvpn.page.setting.FeedbackActivity;

import java.util.Collections;
import java.util.List;

/**
 * Adds picked screenshots: kind 0 takes a list of Uris, kind 1 one Uri or null.
 */
public final class ScreenshotResultCallback {
    public final FeedbackActivity activity;
    public final int kind;

    public ScreenshotResultCallback(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onResult(Object result) {
        if (kind == 0) {
            activity.addScreenshots((List<Uri>) result);
        } else if (result != null) {
            activity.addScreenshots(Collections.singletonList((Uri) result));
        }
    }
}
