/*
 * Runs one MainActivity action per instance, picked by kind: building helper objects, opening the
 * start drawer, reading tunnel statistics, or one stage of bringing the VPN up. The connect stages
 * hand off by posting a new runner through activity.runStep. A stage stops instead of posting the
 * next one when it shows the disclosure dialog or launches a permission request.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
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
 * Each kind is one step of MainActivity; kinds 1, 5, 2 and 3 chain through runStep() from disclosure to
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
                // Kind 0 wires a ConsentManager to this activity and to a reward scope derived
                // from it.
                return new ConsentManager(this.activity, RewardScopeFactory.forActivity(this.activity), new HomeRewardCallback(this.activity, null, 0));
            case 1:
                // Once "accepted" is true in the vpn_disclosure preferences, the dialog is skipped
                // and the chain moves on to the VPN permission step, kind 5.
                if (activity.getSharedPreferences("vpn_disclosure", Context.MODE_PRIVATE).getBoolean("accepted", false)) {
                    activity.runStep(new VpnActionRunner(activity, 5));
                    return kotlin.Unit.INSTANCE;
                }
                // Show the VPN disclosure dialog before connecting for the first time
                StagedDialogBuilder builder = new StagedDialogBuilder(activity);
                StagedAlertParams params = (StagedAlertParams) builder.stagedParams;
                params.titleText = params.dialogContext.getText(R.string.vpn_disclosure_title);
                params.messageText = params.dialogContext.getText(R.string.vpn_disclosure);
                params.negativeText = params.dialogContext.getText(R.string.vpn_cancel);
                params.negativeListener = null;
                // Cancel has no listener, so it only closes the dialog; Continue gets a
                // DisclosureAcceptListener of kind 1 tied to this activity.
                DisclosureAcceptListener continueListener = new DisclosureAcceptListener(1, activity);
                params.positiveText = params.dialogContext.getText(R.string.vpn_continue);
                params.positiveListener = continueListener;
                builder.build().show();
                return kotlin.Unit.INSTANCE;
            case 2:
                // The notification prompt is needed only from Android 13 (API 33), where
                // POST_NOTIFICATIONS is a runtime permission; on older devices, or with
                // notifications already on, the chain moves straight to connecting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !new NotificationManagerHolder(activity).notificationManager.areNotificationsEnabled()) {
                    activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
                    return kotlin.Unit.INSTANCE;
                }
                activity.runStep(new VpnActionRunner(activity, 3));
                return kotlin.Unit.INSTANCE;
            case 3:
                Object result;
                try {
                    // Any Throwable from starting the service is caught and kept as a FailedOutcome instead
                    // of propagating.
                    activity.startForegroundService(new Intent(activity, JellyVpnService.class).setAction("com.briverix.jellyvpn.CONNECT"));
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    result = new FailedOutcome(error);
                }
                // A non-null ResultErrors.exceptionOrNull result marks a failure, and
                // kotlin.Unit.INSTANCE is returned either way.
                if (ResultErrors.exceptionOrNull(result) != null) {
                    // A failure only shows a long toast, and the exception itself is discarded.
                    Toast.makeText(activity, R.string.vpn_error, Toast.LENGTH_LONG).show();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Kind 4 opens the drawer anchored at the start edge.
                HomeDrawerLayout drawerLayout = this.activity.drawerLayout;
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
                // VpnService.prepare returns null when the app already holds VPN consent,
                // otherwise an Intent for the system consent screen, which is launched in place of
                // moving on to the notification step, kind 2.
                Intent prepare = VpnService.prepare(this.activity.getEngine().context);
                if (prepare != null) {
                    activity.vpnPermissionLauncher.launch(prepare, null);
                    return kotlin.Unit.INSTANCE;
                }
                activity.runStep(new VpnActionRunner(activity, 2));
                return kotlin.Unit.INSTANCE;
            case 6:
                // Kinds 6 and 7 return a new HomeAdController and the activity's AppComponent
                // entry respectively.
                return new HomeAdController(this.activity);
            case 7:
                return AppComponent.INSTANCE.get(this.activity);
            // The default branch reads the current value from the engine's quota state and casts
            // it to TunnelStats.
            default:
                return (TunnelStats) this.activity.getEngine().quotaState.source.current();
        }
    }
}
