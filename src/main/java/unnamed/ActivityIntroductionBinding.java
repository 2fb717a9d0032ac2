/*
 * Holds the privacy notice views: the root, the scrolling content, the skip, learn-more and accept
 * buttons, and the privacy link. Each is found by id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.briverix.jellyvpn.R;

/** Binding of activity_introduction, the privacy notice. */
public final class ActivityIntroductionBinding extends ViewBindingBase {
    public final View rootView;
    public final NestedScrollView contentContainer;
    public final Button skipButton;
    public final Button learnMoreButton;
    public final Button acceptButton;
    public final TextView privacyLink;

    public ActivityIntroductionBinding(View root) {
        super(null, root, 0);
        // rootView is the same view passed to the constructor.
        rootView = root;
        // Each lookup gives null if the layout lacks that id.
        contentContainer = root.findViewById(R.id.content_container);
        skipButton = root.findViewById(R.id.skip_button);
        learnMoreButton = root.findViewById(R.id.learn_more_button);
        acceptButton = root.findViewById(R.id.accept_button);
        privacyLink = root.findViewById(R.id.privacy_link);
    }
}
