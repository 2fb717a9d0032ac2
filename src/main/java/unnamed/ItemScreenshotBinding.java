/*
 * Holds the image view and remove button of one screenshot thumbnail, and passes the root to the
 * base binding with no component and zero local fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Views of one screenshot thumbnail.
 */
public abstract class ItemScreenshotBinding extends ViewBindingBase {
    public final ImageView screenshotImage;
    public final View removeButton;

    public ItemScreenshotBinding(View root, ImageView screenshotImage, View removeButton) {
        super(null, root, 0);
        this.screenshotImage = screenshotImage;
        this.removeButton = removeButton;
    }
}
