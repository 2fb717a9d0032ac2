/*
 * Extends the image-pick contract so the system picker allows several images, capped by maxItems,
 * and turns the result into a list of distinct Uris in the order they arrived.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The system photo picker for up to maxItems images; the result is the list of picked Uris,
 * empty when cancelled.
 */
public final class IssueContract extends PickImageContract {
    public final int maxItems;

    public IssueContract(int maxItems) {
        super(0);
        // Values of 1 or less are rejected, so a count of exactly 1 throws.
        if (maxItems <= 1) {
            throw new IllegalArgumentException("Max items must be higher than 1");
        }
        this.maxItems = maxItems;
    }

    @Override
    public Intent createIntent(Context context, MediaPickRequest request) {
        // Adds the max-count extra, which the system photo picker reads to cap how many images can
        // be selected, to the parent's intent.
        return super.createIntent(context, request).putExtra("android.provider.extra.PICK_IMAGES_MAX", maxItems);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The LinkedHashSet drops a Uri that appears both as the main data and in the clip data,
        // and keeps first-seen order; for example, data u1 with clip items u1 and u2 gives [u1,
        // u2].
        LinkedHashSet<Uri> uris = new LinkedHashSet<>();
        // A result other than OK, or a missing intent, leaves the set empty, so a cancelled pick
        // yields an empty list.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            ClipData clipData = intent.getClipData();
            for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        }
        return new ArrayList<>(uris);
    }
}
