package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;

/** A tap on a row flips its switch: kind 0 smart routing, 1 the proxy. A disabled switch stays. */
public final class ProxyRowClickListener implements View.OnClickListener {
    private final ProxySettingsActivity activity;
    private final int kind;

    public ProxyRowClickListener(ProxySettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityProxySettingsBinding binding = (ActivityProxySettingsBinding) activity.getBinding();
        CompoundButton target = kind == 0 ? binding.smartSwitch : binding.proxySwitch;
        if (target.isEnabled()) {
            target.toggle();
        }
    }
}
