/*
 * Connects and disconnects JellyVpnService from MainActivity's hub and from the status
 * notification, with the ControlServer and ExitIpServer stubs running and a HostKeyStore security
 * provider installed alongside its SpecBuilder shadow. setUp clears the AppComponent engine,
 * starts the stubs, marks the active network as validated Wi-Fi and another network as a VPN, then
 * builds the home screen; tearDown reverses this in order. Robolectric does not run started
 * services by itself, so startService takes the app's next started intent and delivers it through
 * a ServiceController, building the service only once. awaitState and step poll the engine's
 * connection state while moving the main looper along, and currentServerSession asks the control
 * stub which session it holds.
 */
package com.briverix.jellyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.vpn.JellyVpnService;

import java.security.Security;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;

import stubserver.ControlServer;
import stubserver.ExitIpServer;
import unnamed.AppComponent;
import unnamed.ConnectionInfo;
import unnamed.ConnectionState;
import unnamed.ControlClient;

/** Connect and disconnect from the home screen's hub and the status notification, with the stubs up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostKeyStore.SpecBuilder.class)
public class VpnConnectionTest {
    /**
     * The test's Application, set in setUp before any preferences or system services are touched.
     */
    private Application app;
    private ActivityController<MainActivity> home;
    /**
     * Null until startService first builds the service; tests set it back to null after a destroy,
     * so the next start builds a new one.
     */
    private ServiceController<JellyVpnService> service;
    /**
     * The action of the last intent delivered by startService, used to check which start path the
     * app took.
     */
    private String lastAction;

    @Before
    public void setUp() throws Exception {
        // A fresh process: the app engine an earlier test made is gone.
        java.lang.reflect.Field engine = AppComponent.class.getDeclaredField("engine");
        engine.setAccessible(true);
        engine.set(AppComponent.INSTANCE, null);
        // Security.addProvider appends at lowest priority and returns -1 if a provider with the
        // same name is already present, so tearDown removes it by name before the next test adds
        // it again.
        Security.addProvider(new HostKeyStore());
        ControlServer.start();
        ExitIpServer.start();
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network gets internet, validated and Wi-Fi capabilities, as a connected
        // phone's would.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // The system's network of the established tunnel: the one that is not the active network.
        Network vpn = cm.getAllNetworks()[0].equals(cm.getActiveNetwork()) ? cm.getAllNetworks()[1] : cm.getAllNetworks()[0];
        // Only the VPN transport is set, so this network reads as the tunnel and not as a route to
        // the internet.
        NetworkCapabilities vpnCaps = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpnCaps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(vpn, vpnCaps);
        // Built last, so the home screen's first load already sees the stubs and the network
        // state.
        home = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        if (service != null) {
            // The service is destroyed before the home screen, then the activity runs through
            // pause, stop and destroy.
            service.destroy();
        }
        if (home != null) {
            home.pause().stop().destroy();
        }
        ControlServer.stop();
        ExitIpServer.stop();
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void hubConnectsAfterDisclosureAndConsent() throws Exception {
        // Installs a fake browser with its own uid, so the proxy exclusion list holds one
        // installed app besides this one.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.example.browser";
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        browser.applicationInfo.uid = 10123;
        shadowOf(app.getPackageManager()).installPackage(browser);
        // The exclusion set names the browser, a package that is not installed and the app itself;
        // the final assertion expects only the browser in excludedapplications.
        app.getSharedPreferences("proxy_settings", 0).edit().putBoolean("enabled", true)
                .putStringSet("excluded", new HashSet<>(Arrays.asList("com.example.browser", "not.installed", app.getPackageName()))).commit();
        // The node picked on the server list is the one the connect asks the control server for.
        app.getSharedPreferences("server_selection", 0).edit().putString("node_id", "us-1").commit();
        // A non-null prepare result means consent is still needed, so the hub must first show the
        // disclosure and then the consent activity.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.SETTINGS"));
        tapHub();
        AlertDialog disclosure = (AlertDialog) ShadowDialog.getLatestDialog();
        disclosure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("vpn_disclosure", 0).getBoolean("accepted", false));
        Intent consent = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        // Cleared before the result arrives, so the app's next prepare check finds consent given.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(home.get()).receiveResult(consent, Activity.RESULT_OK, null);
        startService();
        awaitState(ConnectionState.CONNECTED);

        MainActivity activity = home.get();
        assertEquals(app.getString(R.string.vpn_connected), activity.getMainBinding().statusText.getText().toString());
        // The exit IP comes from the ExitIpServer stub on this machine, so the screen shows
        // 127.0.0.1.
        assertEquals(app.getString(R.string.vpn_exit_ip, "127.0.0.1"), activity.detailsBinding.exitIpText.getText().toString());
        assertTrue(state().rxBytes > 0);
        assertTrue(activity.detailsBinding.trafficText.getText().toString().startsWith("↓ "));
        // The status notification has id 70; its title must match the connected text on the
        // screen.
        Notification status = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(70);
        assertEquals(app.getString(R.string.vpn_connected), status.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("us-1", currentServerSession().getString("node_id"));
        // Split tunnel: only the installed other app of the proxy settings is left out.
        assertEquals("com.example.browser", AppComponent.INSTANCE.get(app).engine.getBackend().config.iface.get("excludedapplications"));
    }

    @Test
    public void hubAndNotificationDisconnectEndTheServerSession() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        // Two rounds: the first connects and disconnects with the hub, the second disconnects from
        // the notification; only the first round shows the disclosure, which it stores as
        // accepted.
        for (boolean fromNotification : new boolean[]{false, true}) {
            tapHub();
            if (!fromNotification) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            startService();
            awaitState(ConnectionState.CONNECTED);
            // With Auto, the node row names the node the server's session runs on.
            assertEquals(currentServerSession().getString("node_id"), home.get().detailsBinding.nodeText.getText().toString());
            if (fromNotification) {
                Notification status = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(70);
                // apply inflates the notification's expanded RemoteViews into a real View, so its
                // disconnect button can be clicked.
                View expanded = status.bigContentView.apply(app, null);
                expanded.findViewById(R.id.notification_disconnect).performClick();
            } else {
                tapHub();
            }
            // The disconnect also reaches the service as a started intent, which must be delivered
            // like the connect.
            startService();
            awaitState(ConnectionState.DISCONNECTED);
            assertNull(currentServerSession());
            assertEquals(app.getString(R.string.vpn_disconnected), home.get().getMainBinding().statusText.getText().toString());
            // After a disconnect, the requested flag in the vpn_service preferences is false.
            assertFalse(app.getSharedPreferences("vpn_service", 0).getBoolean("requested", false));
            // Cleared so the next round's startService builds a new service controller.
            service = null;
        }
    }

    @Test
    public void refusedConsentAndUsedUpQuotaShowOnTheStatusPanel() throws Exception {
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.SETTINGS"));
        tapHub();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent consent = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        // A cancelled consent result must not start the service, and the status panel shows the
        // permission-denied text.
        shadowOf(home.get()).receiveResult(consent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(app.getString(R.string.vpn_permission_denied), home.get().getMainBinding().statusText.getText().toString());

        // With no daily seconds left on the stub, the connect must end in ERROR with the code
        // QUOTA_EXHAUSTED.
        ControlServer.dailySeconds = 0;
        ShadowVpnService.setPrepareResult(null);
        tapHub();
        startService();
        // Steps up to 400 times, about 400 × 50 ms = 20 s, until the service has stopped itself.
        for (int i = 0; i < 400 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            step();
        }
        awaitState(ConnectionState.ERROR, "QUOTA_EXHAUSTED");
        assertEquals(app.getString(R.string.vpn_quota_exhausted), home.get().getMainBinding().statusText.getText().toString());
        Notification stopped = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(70);
        assertEquals(app.getString(R.string.vpn_quota_exhausted), stopped.extras.getString(Notification.EXTRA_TEXT));
        // No server session may remain after a refused connect.
        assertNull(currentServerSession());
    }

    @Test
    public void noHealthyNodeRetriesUntilRecoveredAndRevokeStops() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        // With every node marked unavailable, the connect can only fail, and the service stores
        // NO_HEALTHY_NODE as its last error.
        for (ControlServer.Node node : ControlServer.nodes) {
            node.available = false;
        }
        tapHub();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        startService();
        for (int i = 0; i < 400 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            step();
        }
        assertEquals("NO_HEALTHY_NODE", app.getSharedPreferences("vpn_service", 0).getString("last_error", null));
        assertNull(currentServerSession());

        ControlServer.nodes.get(0).available = true;
        // With a node back, destroying the stopped service makes the app show the reconnecting
        // text and start the service again with the RECOVER action.
        service.destroy();
        service = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.vpn_reconnecting), home.get().getMainBinding().statusText.getText().toString());
        startService();
        assertEquals("com.briverix.jellyvpn.RECOVER", lastAction);
        awaitState(ConnectionState.CONNECTED);

        // A revoke followed by destroy must not lead to a restart: no new service intent,
        // requested false and state DISCONNECTED.
        service.get().onRevoke();
        service.destroy();
        service = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(app.getSharedPreferences("vpn_service", 0).getBoolean("requested", false));
        assertEquals(ConnectionState.DISCONNECTED, state().state);
    }

    private void tapHub() {
        home.get().getMainBinding().connectionHub.performClick();
        // Idling runs the click's work, which may show the disclosure dialog or start the service.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part: the intent the app started runs in the service. */
    private void startService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // Fails at once if the app did not start the service, instead of waiting for a state that
        // cannot come.
        assertNotNull(intent);
        lastAction = intent.getAction();
        if (service == null) {
            service = Robolectric.buildService(JellyVpnService.class, intent).create();
        }
        // Each intent goes through startCommand, so later intents reach the existing service
        // instance.
        service.withIntent(intent).startCommand(0, 1);
    }

    private ConnectionInfo state() {
        // Reads the current value of the engine's connection state source, which holds a
        // ConnectionInfo.
        return (ConnectionInfo) AppComponent.INSTANCE.get(app).connectionStateSource.getValue();
    }

    private void awaitState(ConnectionState wanted) throws InterruptedException {
        awaitState(wanted, null);
    }

    private void awaitState(ConnectionState wanted, String error) throws InterruptedException {
        // Stops when both the state and the error code match, or after 400 steps of about 50 ms
        // each.
        for (int i = 0; i < 400 && (state().state != wanted || !Objects.equals(error, state().errorCode)); i++) {
            step();
        }
        // A final idle lets observers on the main thread update the UI before the caller's
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // The message includes the error code, so a wrong state shows why it stopped.
        assertEquals(wanted + " " + state().errorCode, wanted, state().state);
        assertEquals(error, state().errorCode);
    }

    /** The main looper's clock keeps up with the background work's. */
    private static void step() throws InterruptedException {
        // Real time passes first for the background work, then the main looper's clock advances by
        // the same 50 ms.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private JSONObject currentServerSession() {
        ControlClient control = AppComponent.INSTANCE.get(app).getTopicsBackend();
        // optJSONObject returns null when the reply has no "session" object, which the tests read
        // as no session on the server.
        return ControlClient.requestWithDefaults(control, "GET", "/v1/sessions/current", null, null, 60).optJSONObject("session");
    }
}
