/*
 * Binding for the small native-ad layout. Unlike the big layout it has no media or advertiser
 * views: its table maps the icon, headline, body and call-to-action ids to slots 1 to 4, and the
 * constructor passes straight to the base.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.briverix.jellyvpn.R;

/** Binding of layout_nav_small: a native ad view with no variables. */
public final class LayoutNavSmallBinding extends ViewBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ad_icon, 1);
        viewsWithIds.put(R.id.ad_headline, 2);
        viewsWithIds.put(R.id.ad_body, 3);
        viewsWithIds.put(R.id.ad_call_to_action, 4);
    }

    public LayoutNavSmallBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
