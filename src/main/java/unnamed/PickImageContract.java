/*
 * Builds a photo-picker intent for the request's MIME type and reads one Uri back. The Uri is the
 * intent's data, else the first clip item, else null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The system photo picker for one image; the result is its Uri, or null when cancelled.
 */
public class PickImageContract {
    public static final String ACTION_PICK_IMAGES = "android.provider.action.PICK_IMAGES";

    public PickImageContract(int flags) {
    }

    public Intent createIntent(Context context, MediaPickRequest request) {
        return new Intent(ACTION_PICK_IMAGES).setType(request.mediaType.mimeType);
    }

    public Object parseResult(int resultCode, Intent intent) {
        // A cancelled result or a missing intent gives null.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        Uri data = intent.getData();
        // When no data Uri is set, the first clip-data item is used if one exists.
        if (data == null && intent.getClipData() != null && intent.getClipData().getItemCount() > 0) {
            data = intent.getClipData().getItemAt(0).getUri();
        }
        return data;
    }
}
