/*
 * Handles both switches on the proxy settings screen. kind chooses whether a change goes to the
 * smart-routing state or to the proxy on/off setting, and the summary is redrawn afterwards.
 */
package unnamed;

import android.widget.CompoundButton;

import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;

/** Kind 0 stores smart routing, kind 1 stores "enabled"; both refresh the description. */
public final class ProxySwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ProxySettingsActivity activity;
    private final int kind;

    public ProxySwitchListener(ProxySettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) {
            ((SmartProxyState) activity.serviceHelperLazy.getValue()).setEnabled(checked);
        } else {
            // ProxyConfig fields are final, so a new instance keeping the excluded set replaces
            // the old one; the value is also saved under "enabled".
            activity.proxyState = new ProxyConfig(checked, activity.proxyState.excluded);
            ((AppSettings) activity.prefsLazy.getValue()).preferences.edit().putBoolean("enabled", checked).apply();
        }
        // Runs after either branch so the summary shows the new value.
        activity.updateSummary();
    }
}
