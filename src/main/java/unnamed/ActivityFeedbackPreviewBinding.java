/*
 * Binds the screenshot preview. mapViews fills three slots: the root container, the touch image
 * and the close button. The constructor clears the container's tag, registers the binding on the
 * root, and requests a first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.view.ImageTouchView;

/**
 * Views of the full-screen screenshot preview.
 */
public final class ActivityFeedbackPreviewBinding extends ViewBindingBase {
    /**
     * Only the image and the close button have table entries. Slot 0 is the container.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final FrameLayout container;
    public final ImageTouchView previewImage;
    public final View closeButton;

    static {
        viewsWithIds.put(R.id.preview_image, 1);
        viewsWithIds.put(R.id.close_button, 2);
    }

    public ActivityFeedbackPreviewBinding(View view) {
        // 3 is the container plus the two ids.
        this(view, ViewBindingBase.mapViews(view, 3, viewsWithIds));
    }

    private ActivityFeedbackPreviewBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.container = (FrameLayout) bindings[0];
        this.previewImage = (ImageTouchView) bindings[1];
        this.closeButton = (View) bindings[2];
        // Clears the container's tag before the root's tag is set below.
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks everything dirty under the lock, so requestRebind performs the first bind.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
