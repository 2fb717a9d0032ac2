/*
 * Runs the home screen. initContent sets the layout, wires the buttons and drawer items, paints
 * the state, reward button and quota once, and shows the native ads. Connecting is a chain of
 * VpnActionRunner steps: a hub tap runs step 1, a granted VPN consent (onActivityResult) runs step
 * 2, and the notification permission answer queues step 3 in pendingAction. runResumedAction
 * drains pendingAction, and onResume also calls it. Refresh loops live in loopJob from onStart to
 * onStop. The engine, consent manager and ad controller come from three Lazy fields.
 */
package com.briverix.jellyvpn.page.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.setting.SettingActivity;
import com.briverix.jellyvpn.page.tools.IpInfoActivity;
import com.briverix.jellyvpn.page.tools.SpeedTestActivity;
import com.briverix.jellyvpn.vpn.JellyVpnService;

import kotlin.jvm.functions.Function0;

import unnamed.ActivityNavigator;
import unnamed.AlertDialog;
import unnamed.AppEngine;
import unnamed.BackStack;
import unnamed.ConnectionInfo;
import unnamed.ConnectionState;
import unnamed.ConsentManager;
import unnamed.ConsentState;
import unnamed.DataBindingUtil;
import unnamed.DetailsBinding;
import unnamed.FragmentManager;
import unnamed.HomeRewardCoroutineKt;
import unnamed.LocalizedActivity;
import unnamed.Lazy;
import unnamed.MainBinding;
import unnamed.RateUsPopup;
import unnamed.RefreshLoopCoroutineKt;
import unnamed.ScreenEvent;
import unnamed.SwitchCallback;
import unnamed.TunnelStats;
import unnamed.VpnActionRunner;
import unnamed.VpnDetailsUpdater;
import unnamed.HomeAdController;
import unnamed.HomeDrawerLayout;

/**
 * Home screen: status panel, connection hub, quota and timer, reward button, details dialog,
 * drawer, native ad slots and rate popup. Refresh loops run while the screen is started.
 */
public final class MainActivity extends LocalizedActivity {
    /**
     * Request codes for the two Launchers. Code 1 comes back through onActivityResult and code 2
     * through onRequestPermissionsResult.
     */
    private static final int REQUEST_VPN = 1, REQUEST_NOTIFICATIONS = 2;

    /**
     * The getters below cast these lazy values to ConsentManager, HomeAdController and AppEngine.
     */
    public final Lazy rewardLazy = new Lazy(new LazyAction(new VpnActionRunner(this, 0)));
    public final Lazy adLazy = new Lazy(new LazyAction(new VpnActionRunner(this, 6)));
    public final Lazy engineLazy = new Lazy(new LazyAction(new VpnActionRunner(this, 7)));
    /** Asks for the notification permission; the answer continues with connecting. */
    public final Launcher notificationPermissionLauncher = new Launcher(this, REQUEST_NOTIFICATIONS);
    /** Asks for the system VPN consent; a grant continues with the notification step. */
    public final Launcher vpnPermissionLauncher = new Launcher(this, REQUEST_VPN);
    /**
     * Set in initContent. hideSheet checks for null, so it can be called before that.
     */
    public HomeDrawerLayout drawerLayout;
    /**
     * Inflated in initContent without a parent. fetchStatusText and updateTimer tolerate null, but
     * updateConnectionViews reads it directly.
     */
    public DetailsBinding detailsBinding;
    public AlertDialog detailsDialog;
    /**
     * isQuotaLoading selects the loading text in updateQuota and disables the reward button.
     * isRewardLoading marks that button as busy.
     */
    public boolean isQuotaLoaded;
    public boolean isQuotaLoading;
    public boolean isRewardLoading;
    public kotlinx.coroutines.Job loadingJob;
    /**
     * The refresh loops coroutine. It is non-null only between onStart and onStop.
     */
    public kotlinx.coroutines.Job loopJob;
    /**
     * A connect step waiting to run. runResumedAction clears it before running it.
     */
    public Function0 pendingAction;

    /** Wraps a Function0 as a lazy value's provider. */
    public static final class LazyAction implements kotlin.jvm.functions.Function0<Object> {
        public final Function0 action;

        public LazyAction(Function0 action) {
            this.action = action;
        }

        @Override
        public Object invoke() {
            return action.invoke();
        }
    }

    /** Starts a permission request or an activity for a result; MainActivity handles the answer. */
    public static final class Launcher {
        public final MainActivity activity;
        public final int requestCode;

        public Launcher(MainActivity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        /**
         * An Intent goes to startActivityForResult. Any other input is cast to a permission name
         * String and requested. The options argument is not used.
         */
        public void launch(Object input, Object options) {
            if (input instanceof Intent) {
                activity.startActivityForResult((Intent) input, requestCode);
            } else {
                activity.requestPermissions(new String[]{(String) input}, requestCode);
            }
        }
    }

    public MainActivity() {
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        // The binding field must be set here before any getMainBinding call, because that method
        // only casts it.
        setContentView(R.layout.activity_main);
        binding = DataBindingUtil.bindToAddedViews((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_main);
        MainBinding main = getMainBinding();
        drawerLayout = main.drawerLayout;
        // The details dialog's views exist from now on even though the dialog is not shown.
        // updateConnectionViews copies their status text and fills their rows.
        detailsBinding = (DetailsBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_connection_details, null, false);
        LocalizedActivity.setInsetsListener(main.root, true);
        main.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu button runs step kind 4 directly through runStep.
                runStep(new VpnActionRunner(MainActivity.this, 4));
            }
        });
        main.connectionHub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHubClick();
            }
        });
        main.detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SwitchCallback(4, MainActivity.this).invoke(view);
            }
        });
        main.connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reward button starts the reward flow and does not connect directly.
                HomeRewardCoroutineKt.startRewardFlow(MainActivity.this);
            }
        });
        // Each drawer item closes the drawer, then emits its event through VpnDetailsUpdater kind
        // 1.
        bindNav(main.navServers, ScreenEvent.SERVER_LIST);
        bindNav(main.navSettings, ScreenEvent.SETTINGS);
        bindNav(main.navIpInfo, ScreenEvent.IP_INFO);
        bindNav(main.navSpeedTest, ScreenEvent.SPEED_TEST);
        bindNav(main.navRate, ScreenEvent.RATE_US);
        // The server label opens the server list directly, without going through the drawer.
        main.serverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleScreenEvent(ScreenEvent.SERVER_LIST);
            }
        });
        // Paints from the values held right now, so the views are filled before any refresh runs.
        updateStateUi((ConnectionInfo) getVpnViewModel().connectionState.source.getValue());
        updateRewardUi(getRewardViewModel().getStateFlow().getValue());
        updateQuota();
        ((HomeAdController) adLazy.getValue()).showNativeAds();
    }

    private void bindNav(View item, final ScreenEvent event) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                new VpnDetailsUpdater(MainActivity.this, 1).emit(event, null);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A loop is started only when none is active, so a repeated onStart does not start a
        // second one.
        if (loopJob == null || !loopJob.isActive()) {
            loopJob = RefreshLoopCoroutineKt.startRefreshLoops(this);
        }
    }

    @Override
    public void onStop() {
        // Cancels and clears the loop job, so the next onStart starts fresh loops.
        if (loopJob != null) {
            loopJob.cancel(null);
            loopJob = null;
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up any connect step queued while the screen was in the background.
        runResumedAction();
    }

    public final MainBinding getMainBinding() {
        return (MainBinding) getBinding();
    }

    /** Runs one step of the connect chain. */
    public final void runStep(Function0 action) {
        action.invoke();
    }

    public final AppEngine getEngine() {
        return (AppEngine) engineLazy.getValue();
    }

    /**
     * Returns the same object as getEngine.
     */
    public final AppEngine getVpnViewModel() {
        return getEngine();
    }

    public final ConsentManager getRewardViewModel() {
        return (ConsentManager) rewardLazy.getValue();
    }

    public final HomeAdController getAdController() {
        return (HomeAdController) adLazy.getValue();
    }

    /** Connects from a stopped or failed state; any other state is stopped. */
    public final void onHubClick() {
        // DISCONNECTED or ERROR starts the connect chain. DISCONNECTING does nothing, so repeated
        // taps while stopping are ignored. Every other state sends the DISCONNECT action to
        // JellyVpnService.
        ConnectionState state = ((ConnectionInfo) getEngine().connectionState.source.getValue()).state;
        if (state == ConnectionState.DISCONNECTED || state == ConnectionState.ERROR) {
            runStep(new VpnActionRunner(this, 1));
        } else if (state != ConnectionState.DISCONNECTING) {
            startService(new Intent(this, JellyVpnService.class).setAction("com.briverix.jellyvpn.DISCONNECT"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the VPN consent request is handled here. A refusal reports PERMISSION_REQUIRED
        // through the engine instead of continuing.
        if (requestCode == REQUEST_VPN) {
            if (resultCode == RESULT_OK) {
                runStep(new VpnActionRunner(this, 2));
            } else {
                getEngine().reportError(new IllegalStateException("PERMISSION_REQUIRED"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults are not read, so granted and denied both lead to step 3.
        if (requestCode == REQUEST_NOTIFICATIONS) {
            // The tunnel runs without notifications too; only the status notification is missing.
            pendingAction = new VpnActionRunner(this, 3);
            runResumedAction();
        }
    }

    /** Runs the connect step that waited for the screen to come back to the front. */
    public final void runResumedAction() {
        // Take-and-clear: when onResume and a permission answer both call this, the step runs at
        // most once.
        Function0 action = pendingAction;
        pendingAction = null;
        if (action != null) {
            runStep(action);
        }
    }

    public final void runWithActivity(MainActivity activity, Runnable block) {
        // The check uses the activity argument, not this.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            block.run();
        }
    }

    public final void updateStateUi(ConnectionInfo info) {
        new VpnDetailsUpdater(this, 0).emit(info, null);
    }

    /** Fills the status panel and details dialog rows that follow the connection. */
    public final void updateConnectionViews() {
        ConnectionInfo info = (ConnectionInfo) getEngine().connectionState.source.getValue();
        MainBinding main = getMainBinding();
        // Copies the status line from the details dialog, which must be filled before this runs.
        main.statusText.setText(detailsBinding.statusText.getText());
        if (info.state == ConnectionState.CONNECTED) {
            // connectedSince is stamped the first time CONNECTED is seen and kept while connected.
            // Any other state resets it to 0, which updateTimer shows as 00:00:00.
            if (getEngine().connectedSince == 0L) {
                getEngine().connectedSince = SystemClock.elapsedRealtime();
            }
        } else {
            getEngine().connectedSince = 0L;
        }
        // Falls back to the node_id saved in server_selection preferences. A null or blank result
        // shows the "auto" label.
        String node = info.node != null ? info.node : getSharedPreferences("server_selection", Context.MODE_PRIVATE).getString("node_id", null);
        String nodeLabel = node != null && !node.trim().isEmpty() ? node : getString(R.string.server_list_auto);
        main.serverText.setText(nodeLabel);
        detailsBinding.nodeText.setText(nodeLabel);
        // Shows the latency text when latencyMs is present, and the unknown text otherwise.
        detailsBinding.latencyText.setText(info.latencyMs != null ? getString(R.string.server_latency, info.latencyMs) : getString(R.string.server_latency_unknown));
        updateTimer();
    }

    public final void updateTimer() {
        // Example: connectedSince 10000 and now 3725000 give 3715 s, shown as "1:01:55". Under an
        // hour the text is minutes and seconds.
        String text = getEngine().connectedSince == 0L ? "00:00:00" : DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - getEngine().connectedSince) / 1000L);
        getMainBinding().timerText.setText(text);
        if (detailsBinding != null) {
            detailsBinding.durationText.setText(text);
        }
    }

    public final void updateQuota() {
        TunnelStats stats = getEngine().getQuota().getValue();
        String text;
        // With no stats yet, the text is loading or unavailable depending on isQuotaLoading.
        // Otherwise the remaining time is shown: 90000 ms becomes 90 s, shown as "01:30".
        if (stats == null) {
            text = getString(isQuotaLoading ? R.string.server_list_loading : R.string.vpn_quota_unavailable);
        } else {
            text = getString(R.string.vpn_quota_remaining, DateUtils.formatElapsedTime(stats.remainingMillis(SystemClock.elapsedRealtime()) / 1000L));
        }
        getMainBinding().quotaText.setText(text);
    }

    public final void updateRewardUi(ConsentState state) {
        // Quota loading only disables the button. Busy also switches its label to the loading
        // text.
        boolean busy = isRewardLoading || state.isLoading();
        getMainBinding().connectButton.setEnabled(!busy && !isQuotaLoading);
        getMainBinding().connectButton.setText(busy ? R.string.home_reward_loading : R.string.home_reward);
    }

    /** The status line of the current connection, as the status panel shows it. */
    public final String fetchStatusText() {
        // Returns an empty string until the details binding exists.
        return detailsBinding != null ? detailsBinding.statusText.getText().toString() : "";
    }

    public final void prepareDetails() {
        updateConnectionViews();
    }

    public final void hideSheet() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Four events start their screens. Every other event, including RATE_US, adds a RateUsPopup
     * fragment tagged "RateUsPopup" and commits it.
     */
    public final void handleScreenEvent(ScreenEvent event) {
        switch (event) {
            case SERVER_LIST:
                ActivityNavigator.startActivity(this, ServerListActivity.class);
                break;
            case SETTINGS:
                ActivityNavigator.startActivity(this, SettingActivity.class);
                break;
            case IP_INFO:
                ActivityNavigator.startActivity(this, IpInfoActivity.class);
                break;
            case SPEED_TEST:
                ActivityNavigator.startActivity(this, SpeedTestActivity.class);
                break;
            default:
                RateUsPopup popup = new RateUsPopup();
                popup.dismissed = false;
                popup.shownByMe = true;
                BackStack backStack = new BackStack(new FragmentManager(getSupportFragmentManager()));
                backStack.reorderingAllowed = true;
                backStack.add(0, popup, "RateUsPopup");
                backStack.commitInternal(false);
                break;
        }
    }
}
