/*
 * Holds the about-screen views, each looked up by id in the root: the email and version texts, and
 * the privacy, terms, open-source and share items.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.briverix.jellyvpn.R;

/** Binding of activity_about_us. */
public final class ActivityAboutUsBinding extends ViewBindingBase {
    public final TextView emailText;
    public final TextView versionText;
    public final View privacyItem;
    public final View termsItem;
    public final View openSourceItem;
    public final View shareItem;

    public ActivityAboutUsBinding(View root) {
        // There is no binding component and there are zero observable fields. The views are found
        // once here.
        super(null, root, 0);
        emailText = root.findViewById(R.id.email_text);
        versionText = root.findViewById(R.id.version_text);
        privacyItem = root.findViewById(R.id.privacy_item);
        termsItem = root.findViewById(R.id.terms_item);
        openSourceItem = root.findViewById(R.id.open_source_item);
        shareItem = root.findViewById(R.id.share_item);
    }
}
