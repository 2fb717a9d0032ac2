/*
 * Tests the proxy settings screen against apps installed in Robolectric's package manager. It
 * covers the per-app exclusion list, the proxy and smart-routing switches with their description
 * text, and search over names and package names. The exclusion test follows the stored choices out
 * of the screen: it connects a VpnEngine to the control server stub with an added key store
 * provider and reads the excluded package from the tunnel config. Screens are opened through open,
 * which waits for the background app load, and rows are read only after shownNames has measured
 * and laid out the list.
 */
package com.briverix.jellyvpn.page.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.jellyvpn.HostKeyStore;
import com.briverix.jellyvpn.R;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowVpnService;

import stubserver.ControlServer;
import unnamed.ActivityProxySettingsBinding;
import unnamed.AppComponent;
import unnamed.RoutingState;
import unnamed.VpnEngine;

/** Proxy settings: exclusions that reach the tunnel config, smart routing, the description, search. */
@RunWith(RobolectricTestRunner.class)
public class ProxySettingsActivityTest {
    /**
     * Shadow of the application's package manager, which installs fake apps before each test.
     */
    private ShadowPackageManager packages;
    /**
     * Controller of the most recently opened screen. open replaces it, and the exclusion test
     * pauses and restarts it.
     */
    private ActivityController<ProxySettingsActivity> controller;
    /**
     * Set only when this test registered the key store provider, so cleanup removes the provider
     * only if this test added it.
     */
    private boolean ownKeyStore;

    @Before
    public void installApps() {
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Three launcher apps that list sorted by label as Bank, Mail, Maps.
        install("org.example.mail", "Mail");
        install("org.example.maps", "Maps");
        install("org.example.bank", "Bank");
    }

    @After
    public void stopServer() {
        ControlServer.stop();
        if (ownKeyStore) {
            Security.removeProvider("AndroidKeyStore");
        }
    }

    @Test
    public void excludedAppLeavesNextTunnelAndChoicesComeBack() throws Exception {
        ProxySettingsActivity activity = open();
        ActivityProxySettingsBinding b = binding(activity);
        // Rows are sorted by label, and with the proxy off each row's checkbox starts disabled.
        assertEquals(List.of("Bank", "Mail", "Maps"), shownNames(b));
        assertFalse(rowCheck(b, 0).isEnabled());

        // Turns the proxy on and smart routing off, checks Mail (row 1), then checks and unchecks
        // Bank (row 0), so only Mail stays excluded.
        b.proxyRow.performClick();
        b.smartRow.performClick();
        row(b, 1).performClick();
        row(b, 0).performClick();
        row(b, 0).performClick();
        idle();
        assertTrue(rowCheck(b, 1).isChecked());
        assertFalse(rowCheck(b, 0).isChecked());

        // The next connect builds its tunnel config from the stored choices. The device's key
        // store already holds the app's key under the alias the code names.
        ownKeyStore = Security.addProvider(new HostKeyStore()) != -1;
        HostKeyStore.keys.put("", new SecretKeySpec(new byte[32], "AES"));
        // A null prepare result means VPN permission already counts as granted, so connect needs
        // no user consent.
        ShadowVpnService.setPrepareResult(null);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Marks the active network as having Internet and as validated for the control client.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        ControlServer.start();
        VpnEngine engine = new VpnEngine(RuntimeEnvironment.getApplication());
        // runBlocking drives the suspending connect from Java, passing its continuation in as
        // done, and returns once the connect completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> engine.connect(done));
        // The tunnel's interface section lists the one excluded package, and with smart routing
        // turned off no routing rules are set.
        assertEquals("org.example.mail", engine.getBackend().config.iface.get("excludedapplications"));
        assertNull(RoutingState.rules);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> engine.disconnect(done));

        // Back on the screen later: a newly installed app is listed, the choices are shown again.
        controller.pause().stop();
        install("org.example.chat", "Chat");
        // Restart and resume reload the app list, so the new app appears once four apps are
        // loaded.
        controller.restart().resume();
        waitForApps(activity, 4);
        assertEquals(List.of("Bank", "Chat", "Mail", "Maps"), shownNames(b));
        // A fresh screen reads the stored choices: proxy on, smart off, and Mail still checked,
        // now at row 2 after Chat.
        ProxySettingsActivity again = open();
        assertTrue(binding(again).proxySwitch.isChecked());
        assertFalse(binding(again).smartSwitch.isChecked());
        assertTrue(rowCheck(binding(again), 2).isChecked());
    }

    @Test
    public void descriptionFollowsBothSwitches() throws Exception {
        // The control client's state is process-wide: start without a token, put back what was held.
        JSONObject control = AppComponent.INSTANCE.get(RuntimeEnvironment.getApplication()).getTopicsBackend().getState();
        // The finally also drops the "t" token the helper adds, whether or not the test passed,
        // before any held token is put back.
        Object held = control.remove("access_token");
        try {
            smartSwitchAndDescription(control);
        } finally {
            control.remove("access_token");
            if (held != null) {
                control.put("access_token", held);
            }
        }
    }

    private void smartSwitchAndDescription(JSONObject control) throws Exception {
        ActivityProxySettingsBinding b = binding(open());
        // Smart routing is on by default, so it can be turned off without a token.
        assertTrue(b.smartSwitch.isEnabled());
        // Traced states: proxy off with smart on shows proxy_smart_off_description, and proxy on
        // with smart on shows proxy_smart_on_description. Proxy on with smart off shows
        // proxy_on_description, and both off shows proxy_off_description.
        assertDescription(b, R.string.proxy_smart_off_description);
        b.proxyRow.performClick();
        assertDescription(b, R.string.proxy_smart_on_description);
        b.smartRow.performClick();
        assertDescription(b, R.string.proxy_on_description);
        // Off and no token: it can't be turned back on.
        assertFalse(b.smartSwitch.isEnabled());
        b.smartRow.performClick();
        assertFalse(b.smartSwitch.isChecked());
        b.proxyRow.performClick();
        assertDescription(b, R.string.proxy_off_description);
        // The stored bypass_cn flag reads false even against a true default, which proves that
        // turning smart routing off was written to the ip_routing preferences.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("ip_routing", 0).getBoolean("bypass_cn", true));

        // With a token it can.
        control.put("access_token", "t");
        // A screen opened after the token is set enables the switch. The proxy is off here, so
        // turning smart routing on gives the first description again.
        ActivityProxySettingsBinding withToken = binding(open());
        assertTrue(withToken.smartSwitch.isEnabled());
        withToken.smartRow.performClick();
        assertDescription(withToken, R.string.proxy_smart_off_description);
    }

    @Test
    public void searchNarrowsListAndBackClosesIt() throws Exception {
        ProxySettingsActivity activity = open();
        ActivityProxySettingsBinding b = binding(activity);
        b.searchButton.performClick();
        assertEquals(View.VISIBLE, b.searchBar.getVisibility());

        // Matching ignores case: "MA" keeps Mail and Maps.
        b.searchInput.setText("MA");
        assertEquals(List.of("Mail", "Maps"), shownNames(b));
        // Surrounding spaces are trimmed, and a package name matches as well as a label.
        b.searchInput.setText(" org.example.bank ");
        assertEquals(List.of("Bank"), shownNames(b));
        // With no match the list is empty and the empty text shows.
        b.searchInput.setText("zzz");
        assertEquals(List.of(), shownNames(b));
        assertEquals(View.VISIBLE, b.emptyText.getVisibility());

        // The first back closes the search bar, clears the query and restores the full list,
        // without finishing the screen.
        pressBack(activity);
        assertEquals(View.GONE, b.searchBar.getVisibility());
        assertEquals("", b.searchInput.getText().toString());
        assertEquals(List.of("Bank", "Mail", "Maps"), shownNames(b));
        assertEquals(View.GONE, b.emptyText.getVisibility());
        assertFalse(activity.isFinishing());
        // With search closed, back finishes the screen.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private ProxySettingsActivity open() throws InterruptedException {
        // Builds a new screen each time, replacing controller without destroying the previous
        // screen, then waits for the three installed apps.
        controller = Robolectric.buildActivity(ProxySettingsActivity.class).setup();
        waitForApps(controller.get(), 3);
        return controller.get();
    }

    /** The app list loads off the main thread on resume. */
    private static void waitForApps(ProxySettingsActivity activity, int count) throws InterruptedException {
        // Waits up to 250 rounds of 20 ms, about 5 s, idling the main looper so the loaded list is
        // delivered. It does not fail on timeout; the later assertions report any shortfall.
        for (int i = 0; i < 250 && activity.excludedApps.size() < count; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Installs a package with the given label and a launcher activity, one with the MAIN action
     * and LAUNCHER category.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // The uid is 10100 plus the label's first character code, so "Bank" gives 10100 + 66 =
        // 10166.
        info.applicationInfo.uid = 10100 + label.charAt(0);
        packages.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityProxySettingsBinding binding(ProxySettingsActivity activity) {
        return (ActivityProxySettingsBinding) activity.getBinding();
    }

    private static List<String> shownNames(ActivityProxySettingsBinding b) {
        idle();
        RecyclerView list = b.appList;
        // The RecyclerView creates row views only during layout, so the list is measured and laid
        // out at 1080x4000 px, tall enough for every row here. Names are then read from the
        // children in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    private static View row(ActivityProxySettingsBinding b, int index) {
        // Lays the list out first so that the child at index exists.
        shownNames(b);
        return b.appList.getChildAt(index);
    }

    private static CheckBox rowCheck(ActivityProxySettingsBinding b, int index) {
        return row(b, index).findViewById(R.id.app_check);
    }

    private static void assertDescription(ActivityProxySettingsBinding b, int text) {
        assertEquals(b.descriptionText.getContext().getString(text), b.descriptionText.getText().toString());
    }

    private static void pressBack(ProxySettingsActivity activity) {
        // Sends a full down/up pair so the activity's back handling sees a complete press, then
        // idles for any posted work.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
