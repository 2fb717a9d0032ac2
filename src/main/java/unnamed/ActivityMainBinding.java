/*
 * Wraps the inflated activity_main root, which must be a HomeDrawerLayout, and hands MainBinding
 * each child view looked up by id, in its constructor's order.
 */
package unnamed;

import android.view.View;

import com.briverix.jellyvpn.R;

/** Binding of activity_main. */
public final class ActivityMainBinding extends MainBinding {
    public ActivityMainBinding(View root) {
        // findViewById gives null for an id missing from the layout, and a root of another class
        // throws ClassCastException.
        super(root, (HomeDrawerLayout) root, root.findViewById(R.id.menu_button), root.findViewById(R.id.status_text), root.findViewById(R.id.server_text),
                root.findViewById(R.id.connection_hub), root.findViewById(R.id.quota_text), root.findViewById(R.id.timer_text),
                root.findViewById(R.id.connect_button), root.findViewById(R.id.details_button), root.findViewById(R.id.native_ad_top),
                root.findViewById(R.id.native_ad_bottom), root.findViewById(R.id.nav_servers), root.findViewById(R.id.nav_settings),
                root.findViewById(R.id.nav_ip_info), root.findViewById(R.id.nav_speed_test),
                root.findViewById(R.id.nav_rate));
    }
}
