/*
 * Runs the app's VPN as a foreground service with a status notification. onCreate picks the
 * notification channel and enters the foreground. onStartCommand turns DISCONNECT, CONNECT and
 * other starts into tasks on serviceScope. onDestroy cancels that scope and then restarts the
 * service with the RECOVER action, marks the connection stopped, or clears the shared connection
 * state. The revoked flag is set by onRevoke or a disconnect request; it blocks later starts and
 * restarts and changes the notification. wasActive, foregroundRequired and suppressRecovery are
 * set through the static accessors and read only in onDestroy.
 */
package com.briverix.jellyvpn.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;

import java.util.LinkedHashSet;

import unnamed.AppComponent;
import unnamed.AppEngine;
import unnamed.BaseVpnService;
import unnamed.CancellableJob;
import unnamed.ConnectionInfo;
import unnamed.ContextOps;
import unnamed.DisconnectTask;
import unnamed.LaunchedJob;
import unnamed.LazyValue;
import unnamed.MainDispatcherHolder;
import unnamed.MutableStateCell;
import unnamed.ParentJobs;
import unnamed.Pair;
import unnamed.Scopes;
import unnamed.ServiceLazyFactory;
import unnamed.Strings2;
import unnamed.TaskLauncher;
import unnamed.TaskScope;
import unnamed.TunnelStats;
import unnamed.VpnConnectCoroutine;
import unnamed.VpnNotifications;
import unnamed.VpnPreferences;

/**
 * The VPN service. It runs in the foreground with a status notification and handles the
 * connect, disconnect and recover intent actions.
 */
public final class JellyVpnService extends BaseVpnService {
    /**
     * Id of the status channel made in onCreate; it is used unless an existing legacy channel was
     * customised or blocked by the user.
     */
    private static final String CHANNEL_ID = "vpn_connection_status_v2";

    /**
     * Older channel id, kept for users who changed its importance or blocked it, so their choice
     * still applies.
     */
    private static final String CHANNEL_ID_LEGACY = "vpn_connection";

    /**
     * Request code of the disconnect PendingIntent; with FLAG_UPDATE_CURRENT, each rebuild of the
     * notification reuses the same pending intent instead of adding another.
     */
    private static final int REQUEST_DISCONNECT = 1;

    /**
     * Scope for the connect and disconnect tasks; onDestroy cancels it before anything else, so no
     * task outlives the service.
     */
    public final TaskScope serviceScope = Scopes.create(ContextOps.plus(ParentJobs.newParentJob(), MainDispatcherHolder.dispatcher.immediate));

    public final LazyValue prefsLazy = new LazyValue(new ServiceLazyFactory(this, 0));

    /**
     * Uses selector 1 of the same factory that builds the preferences with selector 0; onDestroy
     * treats the value as a PowerManager.WakeLock and releases it only if held.
     */
    public final LazyValue wakeLockLazy = new LazyValue(new ServiceLazyFactory(this, 1));

    /**
     * When true and not revoked, onDestroy detaches the status notification and then posts a
     * stopped notification on the same id.
     */
    public boolean foregroundRequired;

    /**
     * Pair of two byte counts shown as the two speed values; while it is null, the notification
     * shows a dash for each.
     */
    public Pair trafficStats;

    /**
     * Set once in onCreate; updateNotification and onDestroy throw an uninitialised-property error
     * if it is still null.
     */
    public String channelId;

    /**
     * Last connect task; onStartCommand will not launch another while it is active, and onRevoke
     * cancels it.
     */
    public LaunchedJob connectJob;

    /**
     * Read in onDestroy only when no restart happens: true marks the app stopped, false resets the
     * connection state to an empty value.
     */
    public boolean suppressRecovery;

    /**
     * Required, along with no revoke and the requested preference still true, for onDestroy to
     * restart the service.
     */
    public boolean wasActive;

    /**
     * Set by onRevoke or the first DISCONNECT. After that, start commands launch nothing, the
     * notification hides its disconnect button and shows progress, and onDestroy neither restarts
     * nor posts a stopped notification.
     */
    public boolean revoked;

    public int statusResId = R.string.vpn_connecting;

    public static final AppEngine getAppEngine(JellyVpnService service) {
        return AppComponent.INSTANCE.get(service);
    }

    public static final String getChannelId(JellyVpnService service) {
        return service.channelId;
    }

    public static final void setSuppressRecovery(JellyVpnService service, boolean suppressRecovery) {
        service.suppressRecovery = suppressRecovery;
    }

    public static final void setWasActive(JellyVpnService service, boolean wasActive) {
        service.wasActive = wasActive;
    }

    public static final void setForegroundRequired(JellyVpnService service, boolean foregroundRequired) {
        service.foregroundRequired = foregroundRequired;
    }

    public static void showStatus(JellyVpnService service, int statusRes) {
        service.updateNotification(statusRes, false);
    }

    public final VpnPreferences getPrefs() {
        return (VpnPreferences) this.prefsLazy.getValue();
    }

    /**
     * Builds compact and expanded views from statusRes, the app-wide connection and quota state,
     * and trafficStats. With update true it re-posts through notify; with false it goes through
     * startForeground. Both use id 70, so the shown notification is replaced.
     */
    public final void updateNotification(int statusRes, boolean update) {
        int showProgress = 1;
        this.statusResId = statusRes;
        PendingIntent disconnectIntent = PendingIntent.getService(this,
                REQUEST_DISCONNECT,
                new Intent(this, JellyVpnService.class).setAction("com.briverix.jellyvpn.DISCONNECT"),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String channel = this.channelId;
        // The channel must have been set by onCreate before any notification is built.
        if (channel == null) {
            Strings2.throwUninitialized("notificationChannel");
            throw null;
        }
        AppComponent component = AppComponent.INSTANCE;
        // The getClass calls below throw NullPointerException if the connection info is null, so
        // it must be present.
        ConnectionInfo connectionInfoValue = ((ConnectionInfo) component.get(this).connectionState.source.current());
        TunnelStats trafficStatsValue = ((TunnelStats) component.get(this).quotaState.source.current());
        // Remaining quota time in milliseconds, measured from now on the elapsedRealtime clock;
        // null when there is no quota state, which shows the unavailable text.
        Number remaining = trafficStatsValue == null ? null : trafficStatsValue.remainingMillis(SystemClock.elapsedRealtime());
        Pair trafficStatsValue2 = this.trafficStats;
        boolean stopping = this.revoked;
        disconnectIntent.getClass();
        connectionInfoValue.getClass();
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String statusText = getString(statusRes);
        String balanceText;
        // Rounds up to whole seconds: 1500 ms gives (1500 + 999) / 1000 = 2, shown as 00:02, while
        // 1000 ms gives exactly 1.
        if (remaining == null || (balanceText = getString(R.string.vpn_quota_remaining,
                new Object[]{DateUtils.formatElapsedTime((remaining.longValue() + 999) / 1000)})) == null) {
            balanceText = getString(R.string.vpn_quota_unavailable);
        }
        String firstSpeed = "—";
        String firstSize;
        // Speed values come from trafficStats, while the traffic line below uses the running rx
        // and tx totals of the connection info.
        if (trafficStatsValue2 != null && (firstSize = Formatter.formatShortFileSize(this, ((Number) trafficStatsValue2.first).longValue())) != null) {
            firstSpeed = firstSize;
        }
        String secondSpeed = "—";
        String secondSize;
        if (trafficStatsValue2 != null && (secondSize = Formatter.formatShortFileSize(this, ((Number) trafficStatsValue2.second).longValue())) != null) {
            secondSpeed = secondSize;
        }
        String speedText = getString(R.string.vpn_transfer_speed, new Object[]{firstSpeed, secondSpeed});
        String trafficText = getString(R.string.vpn_traffic, new Object[]{Formatter.formatShortFileSize(this, connectionInfoValue.rxBytes), Formatter.formatShortFileSize(this, connectionInfoValue.txBytes)});
        // Progress shows while connecting or reconnecting and after a revoke; any other status
        // hides it.
        if (!(statusRes == R.string.vpn_connecting || statusRes == R.string.vpn_reconnecting || stopping)) {
            showProgress = 0;
        }
        RemoteViews compactViews = new RemoteViews(getPackageName(), R.layout.notification_vpn_compact);
        compactViews.setTextViewText(R.id.notification_status, statusText);
        compactViews.setTextViewText(R.id.notification_speed, speedText);
        RemoteViews expandedViews = new RemoteViews(getPackageName(), R.layout.notification_vpn_expanded);
        expandedViews.setTextViewText(R.id.notification_status, statusText);
        expandedViews.setTextViewText(R.id.notification_balance, balanceText);
        expandedViews.setTextViewText(R.id.notification_speed, speedText);
        expandedViews.setTextViewText(R.id.notification_traffic, trafficText);
        expandedViews.setViewVisibility(R.id.notification_progress, showProgress != 0 ? View.VISIBLE : View.GONE);
        // No disconnect button once revoked; while connecting, its label offers to cancel the
        // connection instead.
        expandedViews.setViewVisibility(R.id.notification_disconnect, !stopping ? View.VISIBLE : View.GONE);
        expandedViews.setTextViewText(R.id.notification_disconnect, getString(statusRes == R.string.vpn_connecting ? R.string.vpn_cancel_connection : R.string.vpn_disconnect));
        expandedViews.setOnClickPendingIntent(R.id.notification_disconnect, disconnectIntent);
        contentIntent.getClass();
        Notification notification = VpnNotifications.buildStatusNotification(this, channel, statusText, speedText, contentIntent, compactViews, expandedViews, R.drawable.ic_vpn_status);
        if (update) {
            getSystemService(NotificationManager.class).notify(70, notification);
            return;
        }
        // The system-exempted foreground service type exists from API 34.
        startForeground(70, notification, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED : 0);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        String channel = "vpn_connection";
        NotificationChannel legacyChannel = notificationManager.getNotificationChannel(CHANNEL_ID_LEGACY);
        // The legacy channel is kept only if the user changed its importance or blocked it.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) != null || legacyChannel == null || (!legacyChannel.hasUserSetImportance() && legacyChannel.getImportance() != NotificationManager.IMPORTANCE_NONE)) {
            NotificationChannel statusChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.vpn_channel), NotificationManager.IMPORTANCE_DEFAULT);
            // No sound, vibration or badge, so frequent status updates stay quiet.
            statusChannel.setSound(null, null);
            statusChannel.enableVibration(false);
            statusChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(statusChannel);
            channel = CHANNEL_ID;
        }
        this.channelId = channel;
        // Enters the foreground at once, since a service started with startForegroundService has
        // to call startForeground shortly after it starts.
        updateNotification(R.string.vpn_connecting, false);
    }

    @Override
    public final void onRevoke() {
        getPrefs().reset();
        // Set before cancelling the connect task, so the cancellation and the following stopSelf
        // lead to no restart in onDestroy.
        this.revoked = true;
        CancellableJob job = this.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        stopSelf();
        super.onRevoke();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        AppComponent component = AppComponent.INSTANCE;
        // A DISCONNECT acts only the first time: it marks revoked, shows the disconnecting status,
        // launches DisconnectTask and returns START_NOT_STICKY. A repeat, or any start after a
        // revoke, falls through to the same return and does nothing.
        if (Strings2.areEqual(intent == null ? null : intent.getAction(), "com.briverix.jellyvpn.DISCONNECT")) {
            getPrefs().reset();
            if (!this.revoked) {
                this.revoked = true;
                updateNotification(R.string.vpn_disconnecting, false);
                TaskLauncher.launch(this.serviceScope, null, null, new DisconnectTask(this, null, 0), 3);
                return 2;
            }
        } else {
            if (!this.revoked) {
                CancellableJob job = this.connectJob;
                // A start while a connect task runs is a duplicate; it returns START_STICKY
                // without launching a second task.
                if (job != null && job.isActive()) {
                    return 1;
                }
                if (Strings2.areEqual(intent == null ? null : intent.getAction(), "com.briverix.jellyvpn.CONNECT")) {
                    // commit writes synchronously, so the requested flag is already true when it
                    // is read below. The attempt count restarts at 0 and the server history is
                    // emptied for a new user request.
                    getPrefs().prefs.edit().putBoolean("requested", true).putInt("attempt", 0).commit();
                    ((LinkedHashSet) component.get(this).serverHistory.data).clear();
                }
                // VpnService.prepare returns null only when VPN permission is already granted. The
                // task's flag is true for any start that is not CONNECT, such as RECOVER or a null
                // intent after a sticky restart.
                if (getPrefs().prefs.getBoolean("requested", false) && VpnService.prepare(component.get(this).context) == null) {
                    this.connectJob = TaskLauncher.launch(this.serviceScope, null, null, new VpnConnectCoroutine(this, !Strings2.areEqual(intent == null ? null : intent.getAction(), "com.briverix.jellyvpn.CONNECT"), null), 3);
                    return 1;
                }
                // Without a request or without permission the service stops; stopForeground(1) is
                // STOP_FOREGROUND_REMOVE, so the notification goes away.
                getPrefs().reset();
                stopForeground(1);
                stopSelf();
                return 2;
            }
        }
        return 2;
    }

    @Override
    public final void onDestroy() {
        int restart;
        boolean notifyStopped;
        AppComponent component = AppComponent.INSTANCE;
        Scopes.cancel(this.serviceScope);
        if (((PowerManager.WakeLock) this.wakeLockLazy.getValue()).isHeld()) {
            ((PowerManager.WakeLock) this.wakeLockLazy.getValue()).release();
        }
        // Restart only if the connection had been active, was not revoked and the user request
        // still stands.
        if (!this.wasActive || this.revoked || !getPrefs().prefs.getBoolean("requested", false)) {
            restart = 0;
        } else {
            restart = 1;
        }
        if (!this.foregroundRequired || this.revoked) {
            notifyStopped = false;
        } else {
            notifyStopped = true;
        }
        if (restart != 0 || notifyStopped) {
            // stopForeground(2) is STOP_FOREGROUND_DETACH, which keeps the notification on screen
            // after the service ends, so the restarted service or the stopped notification below
            // can replace it.
            stopForeground(2);
        }
        super.onDestroy();
        if (restart != 0) {
            // Flags recovery, then starts a new instance with RECOVER, which onStartCommand treats
            // as a non-CONNECT start.
            component.get(this).setRecovering(true);
            try {
                getApplicationContext().startForegroundService(new Intent(getApplicationContext(), JellyVpnService.class).setAction("com.briverix.jellyvpn.RECOVER"));
            } catch (Exception e) {
                // If the restart throws, the request is reset, the error is reported, the app is
                // marked stopped and the detached notification on id 70 is removed.
                getPrefs().reset();
                component.get(this).reportError(e);
                component.get(this).markStopped();
                getSystemService(NotificationManager.class).cancel(70);
                Log.e("JellyVPN/Service", "Unable to restart VPN service", e);
            }
        } else if (this.suppressRecovery) {
            component.get(this).markStopped();
        } else {
            MutableStateCell connectionStateSource = component.get(this).connectionStateSource;
            // Without a restart or suppressRecovery, the shared connection state is set to an
            // empty ConnectionInfo.
            ConnectionInfo emptyInfo = new ConnectionInfo(null, 0L, 0L, null, null, null, 63);
            connectionStateSource.updateState(null, emptyInfo);
        }
        if (notifyStopped) {
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            String channel = this.channelId;
            if (channel == null) {
                Strings2.throwUninitialized("notificationChannel");
                throw null;
            }
            // Posted from the application context on id 70, replacing the detached status
            // notification.
            applicationContext.getSystemService(NotificationManager.class).notify(70, VpnNotifications.buildStoppedNotification(applicationContext, channel, 0L));
        }
    }
}
