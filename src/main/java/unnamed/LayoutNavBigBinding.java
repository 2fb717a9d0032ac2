/*
 * Binding for the big native-ad layout. Its static table maps the media, icon, headline, body,
 * advertiser and call-to-action view ids to slots 1 to 6, and the constructor passes straight to
 * the base.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.briverix.jellyvpn.R;

/** Binding of layout_nav_big: a native ad view with no variables. */
public final class LayoutNavBigBinding extends ViewBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ad_media, 1);
        viewsWithIds.put(R.id.ad_icon, 2);
        viewsWithIds.put(R.id.ad_headline, 3);
        viewsWithIds.put(R.id.ad_body, 4);
        viewsWithIds.put(R.id.ad_advertiser, 5);
        viewsWithIds.put(R.id.ad_call_to_action, 6);
    }

    public LayoutNavBigBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
