/*
 * Holds the settings screen's list, dark-mode switch and proxy entry, each found by id under the
 * root.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.jellyvpn.R;

/** Binding of activity_setting: the settings list, the dark-mode switch and the proxy entry. */
public final class ActivitySettingBinding extends ViewBindingBase {
    public final RecyclerView settingList;
    public final CompoundButton darkModeSwitch;
    public final View actionEntry;

    public ActivitySettingBinding(View root) {
        super(null, root, 0);
        // findViewById gives null for an id not in this layout; nothing here checks for it.
        settingList = root.findViewById(R.id.setting_list);
        darkModeSwitch = root.findViewById(R.id.dark_mode_switch);
        actionEntry = root.findViewById(R.id.action_entry);
    }
}
