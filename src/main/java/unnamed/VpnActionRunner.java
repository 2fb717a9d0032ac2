package unnamed;

import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.vpn.JellyVpnService;

import kotlin.jvm.functions.Function0;

/**
 * Each kind is one step of MainActivity; kinds 1, 5, 2 and 3 chain through T() from disclosure to
 * permission, notifications and connecting.
 */
public final class VpnActionRunner implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public VpnActionRunner(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ConsentManager(this.activity, RewardScopeFactory.forActivity(this.activity), new HomeRewardCallback(this.activity, null, 0));
            case 1:
                MainActivity mainActivity = this.activity;
                // Once the stored flag is true, the disclosure dialog is skipped and the
                // permission step (kind 5) runs directly.
                if (mainActivity.getSharedPreferences("vpn_disclosure", 0).getBoolean("accepted", false)) {
                    mainActivity.T(new VpnActionRunner(mainActivity, 5));
                    return kotlin.Unit.INSTANCE;
                }
                // Show the VPN disclosure dialog before connecting for the first time
                StagedDialogBuilder builder = new StagedDialogBuilder(mainActivity);
                StagedAlertParams params = (StagedAlertParams) builder.stagedParams;
                params.titleText = params.dialogContext.getText(R.string.vpn_disclosure_title);
                params.messageText = params.dialogContext.getText(R.string.vpn_disclosure);
                params.negativeText = params.dialogContext.getText(R.string.vpn_cancel);
                params.negativeListener = null;
                DisclosureAcceptListener continueListener = new DisclosureAcceptListener(1, mainActivity);
                params.positiveText = params.dialogContext.getText(R.string.vpn_continue);
                params.positiveListener = continueListener;
                builder.build().show();
                return kotlin.Unit.INSTANCE;
            case 2:
                MainActivity mainActivity2 = this.activity;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices go
                // straight to connecting (kind 3).
                if (Build.VERSION.SDK_INT >= 33 && !new NotificationManagerHolder(mainActivity2).notificationManager.areNotificationsEnabled()) {
                    mainActivity2.d0.a("android.permission.POST_NOTIFICATIONS", null);
                    return kotlin.Unit.INSTANCE;
                }
                mainActivity2.T(new VpnActionRunner(mainActivity2, 3));
                return kotlin.Unit.INSTANCE;
            case 3:
                MainActivity mainActivity3 = this.activity;
                Object result;
                try {
                    // Any Throwable from starting the service is caught and kept as a FailedOutcome instead
                    // of propagating.
                    mainActivity3.startForegroundService(new Intent(mainActivity3, JellyVpnService.class).setAction("com.briverix.jellyvpn.CONNECT"));
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    result = new FailedOutcome(error);
                }
                // A non-null ResultErrors.exceptionOrNull result marks a failure; duration 1 is Toast.LENGTH_LONG, and
                // kotlin.Unit.INSTANCE is returned either way.
                if (ResultErrors.exceptionOrNull(result) != null) {
                    Toast.makeText(mainActivity3, R.string.vpn_error, 1).show();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                HomeDrawerLayout drawerLayout = this.activity.j0;
                if (drawerLayout != null) {
                    View drawerView = drawerLayout.findDrawerByGravity(Gravity.START);
                    if (drawerView != null) {
                        drawerLayout.openDrawerView(drawerView);
                        return kotlin.Unit.INSTANCE;
                    }
                    ErrorLogger.logWithPrefix(HomeDrawerLayout.gravityLabel(Gravity.START), "No drawer view found with gravity ");
                    // With no drawer at that gravity, this returns null rather than kotlin.Unit.INSTANCE.
                    return null;
                }
                // Reached only before drawerLayout is set; if the lateinit check returns, throw null
                // raises a NullPointerException.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            case 5:
                // VpnService.prepare returns an Intent while the user's consent is still needed,
                // and null once it is granted.
                Intent prepare = VpnService.prepare(this.activity.K().context);
                MainActivity mainActivity4 = this.activity;
                if (prepare != null) {
                    mainActivity4.e0.a(prepare, null);
                    return kotlin.Unit.INSTANCE;
                }
                // Consent is already granted here, so the flow moves on to the notification check
                // (kind 2).
                mainActivity4.T(new VpnActionRunner(mainActivity4, 2));
                return kotlin.Unit.INSTANCE;
            case 6:
                return new HomeAdController(this.activity);
            case 7:
                return AppComponent.INSTANCE.get(this.activity);
            default:
                return (TunnelStats) this.activity.K().quotaState.source.current();
        }
    }
}
