/*
 * Builds the screenshot-thumbnail binding from an inflated view. mapViews collects views into a
 * three-slot array using the id table, and the constructor hands the image and button slots to the
 * parent. It then tags the root, marks everything dirty and schedules the first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.briverix.jellyvpn.R;

public final class ItemFeedbackScreenshotBinding extends ItemScreenshotBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.screenshot_image, 1);
        viewsWithIds.put(R.id.remove_button, 2);
    }

    public ItemFeedbackScreenshotBinding(View view) {
        this(view, ViewBindingBase.mapViews(view, 3, viewsWithIds));
    }

    private ItemFeedbackScreenshotBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting the dirty flag before requestRebind makes the first pass update the bound
            // views.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
