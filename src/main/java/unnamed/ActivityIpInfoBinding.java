/*
 * Binds the IP info layout. A table maps four ids to slots 1 to 4, mapViews fills five slots, and
 * the constructor keeps the status, IP and location texts and the refresh button.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.briverix.jellyvpn.R;

/** Binding of activity_ip_info. */
public final class ActivityIpInfoBinding extends ViewBindingBase {
    /**
     * Slot 0 has no entry. It is the view whose tag is cleared in the constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView statusText;
    public final TextView ipText;
    public final TextView locationText;
    public final MaterialButton refreshButton;

    static {
        viewsWithIds.put(R.id.status_text, 1);
        viewsWithIds.put(R.id.ip_text, 2);
        viewsWithIds.put(R.id.location_text, 3);
        viewsWithIds.put(R.id.refresh_button, 4);
    }

    public ActivityIpInfoBinding(View view) {
        super(null, view, 0);
        // 5 slots are slot 0 plus the four ids.
        Object[] bindings = ViewBindingBase.mapViews(view, 5, viewsWithIds);
        statusText = (TextView) bindings[1];
        ipText = (TextView) bindings[2];
        locationText = (TextView) bindings[3];
        refreshButton = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Only the tag is set here. No dirty flags are set and no rebind is requested.
        view.setTag(R.id.dataBinding, this);
    }
}
