/*
 * Holds the title layout's back button, title, action container and content frame, each found by
 * id under the root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverix.jellyvpn.R;

/** Binding of activity_title: the title bar and the frame that holds each screen's content. */
public final class ActivityTitleBinding extends ViewBindingBase {
    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout actionContainer;
    public final FrameLayout contentContainer;

    /**
     * The field types act as unchecked casts on findViewById, so a view of another class throws
     * ClassCastException here.
     */
    public ActivityTitleBinding(View root) {
        super(null, root, 0);
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        actionContainer = root.findViewById(R.id.action_container);
        contentContainer = root.findViewById(R.id.content_container);
    }
}
