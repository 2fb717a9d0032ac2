package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.briverix.jellyvpn.page.home.MainActivity;

/** Kind 1: the VPN disclosure was accepted, so it is remembered and the permission step runs. */
public final class DisclosureAcceptListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DisclosureAcceptListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("vpn_disclosure", Context.MODE_PRIVATE).edit().putBoolean("accepted", true).apply();
        activity.runStep(new VpnActionRunner(activity, 5));
    }
}
