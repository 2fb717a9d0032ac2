package unnamed;

import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.vpn.JellyVpnService;

/**
 * Each kind is one step of MainActivity; kinds 1, 5, 2 and 3 chain through T() from disclosure to
 * permission, notifications and connecting.
 */
public final class VpnActionRunner implements kk0 {
    public final int kind;
    public final MainActivity activity;

    public VpnActionRunner(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ConsentManager(this.activity, e00.d(this.activity), new c21(this.activity, null, 0));
            case 1:
                MainActivity mainActivity = this.activity;
                // Once the stored flag is true, the disclosure dialog is skipped and the
                // permission step (kind 5) runs directly.
                if (mainActivity.getSharedPreferences("vpn_disclosure", 0).getBoolean("accepted", false)) {
                    mainActivity.T(new VpnActionRunner(mainActivity, 5));
                    return k42.a;
                }
                // Show the VPN disclosure dialog before connecting for the first time
                n31 builder = new n31(mainActivity);
                o5 params = (o5) builder.u;
                params.d = params.a.getText(R.string.vpn_disclosure_title);
                params.f = params.a.getText(R.string.vpn_disclosure);
                params.i = params.a.getText(R.string.vpn_cancel);
                params.j = null;
                t11 continueListener = new t11(1, mainActivity);
                params.g = params.a.getText(R.string.vpn_continue);
                params.h = continueListener;
                builder.a().show();
                return k42.a;
            case 2:
                MainActivity mainActivity2 = this.activity;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices go
                // straight to connecting (kind 3).
                if (Build.VERSION.SDK_INT >= 33 && !new la1(mainActivity2).a.areNotificationsEnabled()) {
                    mainActivity2.d0.a("android.permission.POST_NOTIFICATIONS", null);
                    return k42.a;
                }
                mainActivity2.T(new VpnActionRunner(mainActivity2, 3));
                return k42.a;
            case 3:
                MainActivity mainActivity3 = this.activity;
                Object result;
                try {
                    // Any Throwable from starting the service is caught and kept as a jm1 instead
                    // of propagating.
                    mainActivity3.startForegroundService(new Intent(mainActivity3, JellyVpnService.class).setAction("com.briverix.jellyvpn.CONNECT"));
                    result = k42.a;
                } catch (Throwable error) {
                    result = new jm1(error);
                }
                // A non-null km1.a result marks a failure; duration 1 is Toast.LENGTH_LONG, and
                // k42.a is returned either way.
                if (km1.a(result) != null) {
                    Toast.makeText(mainActivity3, R.string.vpn_error, 1).show();
                }
                return k42.a;
            case 4:
                z70 drawerLayout = this.activity.j0;
                if (drawerLayout != null) {
                    // 8388611 is Gravity.START, so this looks up the start-side drawer.
                    View drawerView = drawerLayout.e(8388611);
                    if (drawerView != null) {
                        drawerLayout.m(drawerView);
                        return k42.a;
                    }
                    ErrorLogger.d(z70.i(8388611), "No drawer view found with gravity ");
                    // With no drawer at that gravity, this returns null rather than k42.a.
                    return null;
                }
                // Reached only before drawerLayout is set; if ut0.i returns, throw null raises a
                // NullPointerException.
                ut0.i("drawerLayout");
                throw null;
            case 5:
                // VpnService.prepare returns an Intent while the user's consent is still needed,
                // and null once it is granted.
                Intent prepare = VpnService.prepare(this.activity.K().context);
                MainActivity mainActivity4 = this.activity;
                if (prepare != null) {
                    mainActivity4.e0.a(prepare, null);
                    return k42.a;
                }
                // Consent is already granted here, so the flow moves on to the notification check
                // (kind 2).
                mainActivity4.T(new VpnActionRunner(mainActivity4, 2));
                return k42.a;
            case 6:
                return new t91(this.activity);
            case 7:
                return AppComponent.E.f(this.activity);
            default:
                return (TunnelStats) this.activity.K().quotaState.source.current();
        }
    }
}
