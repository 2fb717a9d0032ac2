/*
 * Robolectric tests of MainActivity. The first checks that the details dialog shows a published
 * connection's state, exit IP and traffic. The second checks that each drawer item opens its
 * screen and that settings leads to proxy settings. The others check that the two native ad slots
 * are filled with the unit ids from adConfig.json, and that start-up stored remote config defaults
 * and fetch settings and began loading every ad slot. Each test starts the screen through
 * startHome, which first clears ad slots left loading in the process-wide AdCacheManager.
 */
package com.briverix.jellyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.page.home.ServerListActivity;
import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;
import com.briverix.jellyvpn.page.setting.SettingActivity;
import com.briverix.jellyvpn.page.tools.IpInfoActivity;
import com.briverix.jellyvpn.page.tools.SpeedTestActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import unnamed.AdCacheManager;
import unnamed.AdSlot;
import unnamed.ConnectionInfo;
import unnamed.ConnectionState;
import unnamed.FetchMetadata;
import unnamed.RemoteConfigClient;
import unnamed.RemoteConfigHolder;
import unnamed.SlotState;

/** Home screen: details dialog, drawer navigation, native ad slots, and the start-up work. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static MainActivity startHome() {
        // The ad cache lives as long as the process; a load an earlier test posted was dropped with
        // that test's looper, so its slot would wait for it forever.
        AdCacheManager.adStates.replaceAll((label, state) -> state == SlotState.IN_LOADING ? SlotState.EMPTY : state);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that start-up posts to the main looper before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        AppStartTest.collectTexts(root, texts);
        return texts;
    }

    @Test
    public void detailsDialogShowsStatusExitIpAndTraffic() {
        MainActivity activity = startHome();
        try {
            // The service's part: it publishes the verified connection with its exit IP and traffic.
            activity.getEngine().connectionStateSource.setValue(new ConnectionInfo(ConnectionState.CONNECTED, 1_500_000L, 2048L, "203.0.113.9", null, 42L, 0));
            // Lets the observers of the state source deliver the new value before the dialog is
            // opened.
            shadowOf(Looper.getMainLooper()).idle();
            activity.getMainBinding().detailsButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            List<String> shown = texts(dialog.getWindow().getDecorView());
            System.out.println("Details dialog: " + shown);
            assertTrue(shown.contains(activity.getString(R.string.vpn_connected)));
            assertTrue(shown.contains(activity.getString(R.string.vpn_exit_ip, "203.0.113.9")));
            assertTrue(shown.contains(activity.getString(R.string.vpn_traffic,
                    Formatter.formatShortFileSize(activity, 1_500_000L), Formatter.formatShortFileSize(activity, 2048L))));
        } finally {
            // Resets to a default ConnectionInfo even when an assertion fails.
            activity.getEngine().connectionStateSource.setValue(new ConnectionInfo());
        }
    }

    /** Lets the drawer's slide run: frames pass and the window draws, as the host's frame loop would. */
    private static void settleDrawer(MainActivity activity) {
        // Drawing needs only a target, so a 1×1 bitmap is enough.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms give the slide 640 ms of looper time, with a draw after each step.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void drawerOpensScreensAndSettingsOpensProxySettings() {
        MainActivity activity = startHome();
        activity.getMainBinding().menuButton.performClick();
        settleDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        View[] items = {activity.getMainBinding().navServers, activity.getMainBinding().navSettings,
                activity.getMainBinding().navIpInfo, activity.getMainBinding().navSpeedTest};
        Class<?>[] screens = {ServerListActivity.class, SettingActivity.class, IpInfoActivity.class, SpeedTestActivity.class};
        // Items and screens are paired by index. Each click must start exactly its screen, read
        // off the started-activity queue.
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // After the item clicks, the drawer is expected to slide shut, so it is settled again
        // before the check.
        settleDrawer(activity);
        assertTrue(!activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.action_entry).performClick();
        assertEquals(ProxySettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdSlotsFillFromAdConfig() throws Exception {
        MainActivity activity = startHome();
        String config;
        try (InputStream in = activity.getAssets().open("adConfig.json"); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter matches only at the input's start, so next() returns the whole
            // file as one token.
            config = scanner.useDelimiter("\\A").next();
        }
        JSONArray arrays = new JSONObject(config).getJSONArray("adArrays");
        FrameLayout[] containers = {activity.getMainBinding().nativeAdTop, activity.getMainBinding().nativeAdBottom};
        String[] places = {"nav_small", "nav_big"};
        for (int i = 0; i < containers.length; i++) {
            String unitId = null;
            // The loop does not break, so the last entry whose adPlace matches wins. With no
            // match, unitId stays null and contains throws.
            for (int a = 0; a < arrays.length(); a++) {
                if (places[i].equals(arrays.getJSONObject(a).getString("adPlace"))) {
                    unitId = arrays.getJSONObject(a).getJSONArray("adInfos").getJSONObject(0).getString("id");
                }
            }
            assertEquals(View.VISIBLE, containers[i].getVisibility());
            NativeAdView adView = (NativeAdView) containers[i].getChildAt(0);
            List<String> shown = texts(adView);
            System.out.println("Native slot " + places[i] + ": " + shown);
            assertTrue(shown.size() >= 3);
            // The body text carries the unit id, which ties each slot to the id configured for its
            // place.
            assertTrue(((TextView) adView.findViewById(R.id.ad_body)).getText().toString().contains(unitId));
            // Only nav_big, at index 1, has a MediaView. nav_small must not.
            assertEquals(i == 1, adView.findViewById(R.id.ad_media) instanceof MediaView);
        }
    }

    @Test
    public void startupStoresRemoteConfigAndStartsAdLoads() throws Exception {
        RemoteConfigClient client = (RemoteConfigClient) RemoteConfigHolder.remoteConfig.getValue();
        // The defaults cache holds minimum_version_code as "0" once start-up has stored the
        // defaults.
        assertEquals("0", ((unnamed.ConfigSnapshot) client.defaultsCache.get().getResult()).configs.getString("minimum_version_code"));
        FetchMetadata metadata = (FetchMetadata) client.fetchHandler.metadata;
        // The fetch settings are written off the main thread, so this polls for up to 200 × 10 ms.
        for (int i = 0; i < 200 && metadata.prefs.getLong("minimum_fetch_interval_in_seconds", 0L) == 0L; i++) {
            Thread.sleep(10);
        }
        assertEquals(3600L, metadata.prefs.getLong("minimum_fetch_interval_in_seconds", 0L));
        assertEquals(10L, metadata.prefs.getLong("fetch_timeout_in_seconds", 0L));
        // Every AdSlot must have left EMPTY, which shows that start-up began loading it.
        for (AdSlot slot : AdSlot.values()) {
            assertNotEquals(SlotState.EMPTY, AdCacheManager.adStates.get(slot.label));
        }
    }
}
