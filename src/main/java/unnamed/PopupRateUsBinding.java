/*
 * View binding for the rate-us popup. It holds the close button, five star images and the submit
 * text, and maps ten layout ids to binding indices 1 through 10.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverix.jellyvpn.R;

/** Binding of popup_rate_us: a close button, five stars and the submit text. */
public final class PopupRateUsBinding extends ViewBindingBase {
    /**
     * One static table shared by all instances and filled once below; the keys are view ids and
     * the values are their indices.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rate_title, 1);
        viewsWithIds.put(R.id.rate_message, 2);
        viewsWithIds.put(R.id.rate_stars, 3);
        viewsWithIds.put(R.id.rate_star1, 4);
        viewsWithIds.put(R.id.rate_star2, 5);
        viewsWithIds.put(R.id.rate_star3, 6);
        viewsWithIds.put(R.id.rate_star4, 7);
        viewsWithIds.put(R.id.rate_star5, 8);
        viewsWithIds.put(R.id.rate_submit, 9);
        viewsWithIds.put(R.id.rate_close, 10);
    }

    /**
     * These seven fields are set only in the constructor; the title, message and star-container
     * ids are mapped but have no field.
     */
    public final ImageView closeButton;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView submitButton;

    public PopupRateUsBinding(View root, ImageView closeButton, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView submitButton) {
        super(null, root, 0);
        this.closeButton = closeButton;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.submitButton = submitButton;
    }
}
