/*
 * Receives flow values for the main screen and applies them according to kind. Kind 0 takes a
 * ConnectionInfo and updates the details panel and hub button. It sets a status string picked from
 * the state's ordinal, and for the error state also from the error code. It sets the hub's
 * connection state and its state description, the exit IP, and the received and sent traffic
 * totals. Any other kind hands a ScreenEvent to MainActivity.handleScreenEvent. Each use of
 * mainActivity.detailsBinding rereads the field and throws if it is null, so kind 0 requires the
 * activity to have set that binding first.
 */
package unnamed;

import android.text.format.Formatter;
import android.widget.TextView;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.view.ConnectionHubButton;

import java.util.Arrays;

public final class VpnDetailsUpdater implements FlowValueReceiver {
    public final int kind;
    public final MainActivity activity;

    public VpnDetailsUpdater(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int currentKind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (currentKind) {
            case 0:
                ConnectionInfo connectionInfo = (ConnectionInfo) value;
                DetailsBinding details = mainActivity.detailsBinding;
                // vpn_connecting survives only when the ordinal is 1. Every other ordinal
                // overwrites it below.
                int statusRes = R.string.vpn_connecting;
                String exitIpLabel = null;
                if (details == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailsBinding");
                    throw null;
                }
                TextView statusView = details.statusText;
                // The nested tests map ordinal 1 to connecting, 2 to connected, 3 to reconnecting,
                // 4 to disconnecting and 5 to the error-code lookup. Any other value, 0 included,
                // becomes disconnected. For example, ordinal 4 sets vpn_connected, passes the != 3
                // test, sets vpn_disconnecting and then stops at the != 4 test.
                int ordinal = connectionInfo.state.ordinal();
                if (ordinal != 1) {
                    statusRes = R.string.vpn_connected;
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            statusRes = R.string.vpn_disconnecting;
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    statusRes = R.string.vpn_disconnected;
                                } else {
                                    String error = connectionInfo.errorCode;
                                    // The first matching branch wins, so exact codes are tested
                                    // before the broader TextMatching.startsWith checks. A null code skips every
                                    // TextMatching.startsWith check and ends at the generic vpn_error.
                                    if (Intrinsics.areEqual(error, "SMART_ROUTING_LOCKDOWN")) {
                                        statusRes = R.string.vpn_error_smart_routing_lockdown;
                                    } else if (CollectionOps.contains(Arrays.asList(new String[]{"SMART_ROUTING_UNSUPPORTED", "SMART_ROUTING_RULES_INVALID"}), error)) {
                                        statusRes = R.string.vpn_error_smart_routing_unavailable;
                                    } else if (Intrinsics.areEqual(error, "QUOTA_EXHAUSTED")) {
                                        statusRes = R.string.vpn_quota_exhausted;
                                    } else if (CollectionOps.contains(Arrays.asList(new String[]{"NODE_UNAVAILABLE", "NO_HEALTHY_NODE"}), error)) {
                                        statusRes = R.string.node_unavailable;
                                    } else if (Intrinsics.areEqual(error, "NODE_FULL")) {
                                        statusRes = R.string.node_full;
                                    } else if (CollectionOps.contains(Arrays.asList(new String[]{"NODE_BUDGET_LIMIT", "OPERATIONS_UNAVAILABLE"}), error)) {
                                        statusRes = R.string.node_maintenance;
                                    } else if (Intrinsics.areEqual(error, "PERMISSION_REQUIRED")) {
                                        statusRes = R.string.vpn_permission_denied;
                                    } else if ((error != null && TextMatching.startsWith(error, "NODE_PROBE", false)) || (error != null && TextMatching.startsWith(error, "HANDSHAKE", false))) {
                                        statusRes = R.string.vpn_error_tunnel;
                                    } else if (error != null && TextMatching.startsWith(error, "DNS", false)) {
                                        statusRes = R.string.vpn_error_dns;
                                    } else if (error != null && TextMatching.startsWith(error, "INTERNET", false)) {
                                        statusRes = R.string.vpn_error_internet;
                                    } else if (error != null && TextMatching.startsWith(error, "CONTROL_", false)) {
                                        statusRes = R.string.vpn_error_api;
                                    } else {
                                        // Any non-null code matched by none of the tests above
                                        // also ends here.
                                        statusRes = R.string.vpn_error;
                                    }
                                }
                            }
                        } else {
                            // This branch is reached only for ordinal 3. It replaces the
                            // vpn_connected value set above.
                            statusRes = R.string.vpn_reconnecting;
                        }
                    }
                }
                // The int overload of setText treats statusRes as a string resource id.
                statusView.setText(statusRes);
                ((MainBinding) mainActivity.getBinding()).connectionHub.setConnectionState(connectionInfo.state);
                ConnectionHubButton connectionHubButton = ((MainBinding) mainActivity.getBinding()).connectionHub;
                DetailsBinding hubDetails = mainActivity.detailsBinding;
                if (hubDetails != null) {
                    // The description is copied from the status text just set, so the button's
                    // state description matches the visible status.
                    CharSequence stateText = hubDetails.statusText.getText();
                    new StateDescriptionProperty(R.id.tag_state_description, CharSequence.class, 64, 30, 1).set(connectionHubButton, stateText);
                    mainActivity.updateConnectionViews();
                    DetailsBinding ipDetails = mainActivity.detailsBinding;
                    if (ipDetails != null) {
                        TextView exitIpView = ipDetails.exitIpText;
                        String exitIp = connectionInfo.exitIp;
                        // When exitIp is null, exitIpLabel stays null and the vpn_ip_unknown text
                        // is shown instead. Otherwise the IP is formatted into the vpn_exit_ip
                        // string.
                        if (exitIp != null) {
                            exitIpLabel = mainActivity.getString(R.string.vpn_exit_ip, exitIp);
                        }
                        if (exitIpLabel == null) {
                            exitIpLabel = mainActivity.getString(R.string.vpn_ip_unknown);
                            exitIpLabel.getClass();
                        }
                        exitIpView.setText(exitIpLabel);
                        DetailsBinding trafficDetails = mainActivity.detailsBinding;
                        if (trafficDetails != null) {
                            // rxBytes fills the first format argument and txBytes the second. Each
                            // is rendered by formatShortFileSize as a short size string.
                            trafficDetails.trafficText.setText(mainActivity.getString(R.string.vpn_traffic, Formatter.formatShortFileSize(mainActivity, connectionInfo.rxBytes), Formatter.formatShortFileSize(mainActivity, connectionInfo.txBytes)));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailsBinding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailsBinding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailsBinding");
                    throw null;
                }
                break;
            default:
                // The value must be a ScreenEvent for any kind other than 0, or the cast throws
                // ClassCastException.
                ScreenEvent screenEvent = (ScreenEvent) value;
                mainActivity.handleScreenEvent(screenEvent);
                break;
        }
        // Both kinds return the shared kotlin.Unit.INSTANCE value.
        return unit;
    }
}
