/*
 * Drives ServerListActivity under Robolectric against the ControlServer stub, checking the rows it
 * draws, what a tap stores in the "server_selection" preferences, and how a re-check or an
 * unreachable server shows on screen. Before each test, setUp clears the static list snapshot and
 * the AppComponent engine, starts the stub, and gives the shadow ConnectivityManager a validated
 * Wi-Fi network with VPN consent already given; after each test, tearDown stops the stub. The list
 * loads in the background, so every test polls through waitFor, which advances the main looper's
 * clock alongside real time. Rows are read through text and detail, which lay the RecyclerView out
 * first so that its child views exist.
 */
package com.briverix.jellyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.jellyvpn.page.home.ServerListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.ControlServer;
import unnamed.AppComponent;
import unnamed.AppEngine;
import unnamed.ConnectionState;
import unnamed.ServerRepository;

/** The server list: the stub's nodes with latencies, Auto, picking a node, re-checking. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * The test's Application, used by setUp and the tests; the static helper app() reads the same
     * RuntimeEnvironment value for the static connect.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // one app process per test: no engine or cached list from an earlier one
        ServerRepository.cachedSnapshot = null;
        // getDeclaredField throws NoSuchFieldException if the field is gone, so setUp fails loudly
        // rather than letting a test run on the previous test's engine.
        Field engine = AppComponent.class.getDeclaredField("engine");
        engine.setAccessible(true);
        engine.set(AppComponent.INSTANCE, null);
        // Started before any activity is built, so the first load finds the stub; tests that need
        // it unreachable stop it afterwards.
        ControlServer.start();
        // The host's part: a validated Wi-Fi network and VPN consent given.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to whatever cm.getActiveNetwork() returns, so the app sees
        // its current network as validated Wi-Fi with internet.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // A null prepare result makes VpnService.prepare report that consent is already granted,
        // so no consent screen is involved.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        // Stopping here keeps the stub's port and state from reaching the next test; tests may
        // already have stopped it themselves.
        ControlServer.stop();
    }

    @Test
    public void listShowsNodesWithLatenciesAndAutoTarget() {
        // setup() takes the activity through create, start, resume and visible, which starts the
        // first load.
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits until both node rows show a measured latency; a detail starting with a dash is
        // rejected even though it ends in " ms".
        waitFor(() -> detail(list, 1).endsWith(" ms") && !detail(list, 1).startsWith("—") && detail(list, 2).endsWith(" ms"));
        // Five rows: Auto, the two reachable nodes, one full node and one in maintenance.
        assertEquals(5, list.getChildCount());
        assertEquals("Auto", text(list, 0, R.id.server_name));
        assertEquals("Singapore", text(list, 1, R.id.server_name));
        assertEquals("United States", text(list, 2, R.id.server_name));
        // Auto names the node with the lowest latency
        long sg = Long.parseLong(detail(list, 1).replace(" ms", ""));
        long us = Long.parseLong(detail(list, 2).replace(" ms", ""));
        String auto = detail(list, 0);
        assertTrue(auto, sg < us ? auto.equals("Fastest: Singapore") : us < sg ? auto.equals("Fastest: United States")
                : auto.equals("Fastest: Singapore") || auto.equals("Fastest: United States"));
        assertEquals("Full", detail(list, 3));
        assertEquals("Maintenance", detail(list, 4));
        // icon compares the resource id each flag drawable was created from; the Full row and Auto
        // share the location pin.
        assertEquals(R.drawable.flag_sg, icon(list, 1));
        assertEquals(R.drawable.flag_us, icon(list, 2));
        assertEquals(R.drawable.ic_location_pin, icon(list, 3));
        assertEquals(R.drawable.ic_location_pin, icon(list, 0));
        // Auto is the choice while no node is stored; unavailable rows can't be picked
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.server_check).getVisibility());
        assertTrue(list.getChildAt(1).isEnabled());
        // Row 3 is the Full node, so its row view is disabled.
        assertFalse(list.getChildAt(3).isEnabled());
    }

    @Test
    public void checkStatusMeasuresAgainShowingPreviousLatency() {
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        View check = activity.findViewById(R.id.check_status);
        // Also waits for the check button, which stays disabled while a check runs, so the click
        // below starts a new one.
        waitFor(() -> detail(list, 1).endsWith(" ms") && !detail(list, 1).startsWith("—") && check.isEnabled());
        String previous = detail(list, 1);
        // nodes index 3 appears as row 4 because Auto takes row 0; after this re-check its
        // "Maintenance" must turn into "Unavailable".
        ControlServer.nodes.get(3).status = "offline";
        check.performClick();
        assertFalse(check.isEnabled());
        assertEquals("Checking servers…", detail(list, 0));
        // Either prefix passes, followed by the old value, for example "Measuring… · previous 42
        // ms".
        assertTrue(detail(list, 1), detail(list, 1).matches("(Updating|Measuring)… · previous " + previous));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.server_progress).getVisibility());
        waitFor(() -> check.isEnabled());
        // Once the check ends the row holds a bare number such as "57 ms", without the
        // previous-value suffix.
        assertTrue(detail(list, 1), detail(list, 1).matches("\\d+ ms"));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.server_progress).getVisibility());
        assertEquals("Unavailable", detail(list, 4));

        // a failed update keeps the rows, marked as failed; unavailable nodes keep their text
        ControlServer.stop();
        // With the stub stopped the re-check cannot reach the server, so the rows must change to
        // the failed form.
        check.performClick();
        waitFor(() -> check.isEnabled() && detail(list, 1).startsWith("Update failed"));
        // Worked case: for "Update failed · previous 120 ms", indexOf("previous ") + 9 points at
        // "120 ms", so the expected string is rebuilt from the row itself; this checks the format,
        // not the value.
        assertEquals("Update failed · previous " + detail(list, 2).substring(detail(list, 2).indexOf("previous ") + 9), detail(list, 2));
        assertEquals("Update failed", detail(list, 0));
        // A failed row's detail text takes the connection_error colour.
        assertEquals(activity.getColor(R.color.connection_error), ((TextView) list.getChildAt(1).findViewById(R.id.server_detail)).getCurrentTextColor());
        assertEquals("Full", detail(list, 3));
    }

    @Test
    public void emptyListTellsWhyWhenTheServerCannotBeReached() {
        // Stopped before the activity is built, so the first load itself fails and the empty state
        // must explain why.
        ControlServer.stop();
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        View check = activity.findViewById(R.id.check_status);
        waitFor(() -> check.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_state).getVisibility());
        assertEquals("Could not check the servers", ((TextView) activity.findViewById(R.id.empty_message)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildCount());
    }

    @Test
    public void pickedNodeIsStoredAndAutoForgetsIt() {
        // Mode 0 is MODE_PRIVATE; commit writes synchronously, so the activity built next reads
        // the stored id.
        SharedPreferences selection = app.getSharedPreferences("server_selection", 0);
        selection.edit().putString("node_id", "sg-1").commit();
        // Auto forgets the stored node
        ServerListActivity first = openLoaded();
        RecyclerView list = first.findViewById(R.id.rv_list);
        // The stored "sg-1" puts the check mark on the Singapore row instead of Auto.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.server_check).getVisibility());
        // Tapping Auto finishes the screen and removes node_id rather than storing a value for
        // Auto.
        list.getChildAt(0).performClick();
        assertTrue(first.isFinishing());
        assertNull(selection.getString("node_id", null));

        ServerListActivity second = openLoaded();
        ((RecyclerView) second.findViewById(R.id.rv_list)).getChildAt(2).performClick();
        assertTrue(second.isFinishing());
        assertEquals("us-1", selection.getString("node_id", null));

        // The next connect reads this node_id (ConnectSessionCoroutine) but stops earlier on this
        // host, at the device key (CryptoCodecs), before it asks for a session.
    }

    @Test
    public void pickWhileAConnectionStartsIsRefused() throws Exception {
        ServerListActivity activity = openLoaded();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Returns once the engine's connect ends or after twenty seconds, leaving the engine in
        // CONNECTING while the list still shows rows drawn while disconnected.
        connect(AppComponent.INSTANCE.get(app));
        // the row was drawn while disconnected and the list has not caught up yet
        assertEquals(ConnectionState.CONNECTING, AppComponent.INSTANCE.get(app).getConnectionStateFlow().getValue().state);
        // The tap is refused with a toast: the screen stays open and no node_id is written.
        list.getChildAt(1).performClick();
        assertEquals(app.getString(R.string.server_selection_locked), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(app.getSharedPreferences("server_selection", 0).getString("node_id", null));
        // Idling lets the list observe the connection state, after which the node rows are
        // disabled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.getChildAt(1).isEnabled());
    }

    /**
     * Waits for both the finished check and all five rows, so callers can tap any row at once.
     */
    private ServerListActivity openLoaded() {
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.check_status).isEnabled()
                && ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildCount() == 5);
        return activity;
    }

    /** The connect the service runs; on this host it stops at the device key, still CONNECTING. */
    private static void connect(AppEngine engine) throws InterruptedException {
        // Sets the ip_routing preference bypass_cn to false before the connect starts.
        app().getSharedPreferences("ip_routing", 0).edit().putBoolean("bypass_cn", false).commit();
        // The suspend connect runs under runBlocking on its own thread, with the lambda passing
        // runBlocking's continuation straight to engine.connect.
        Thread thread = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> engine.connect(cont));
            } catch (Throwable ignored) {
                // the state flow tells how far it got
            }
        });
        thread.start();
        // join gives up after twenty seconds without interrupting the thread; the caller checks
        // the state flow instead of relying on connect having returned.
        thread.join(20000);
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(RecyclerView list, int row, int id) {
        // Measuring with zero (UNSPECIFIED) specs and laying out in a tall frame makes the
        // RecyclerView bind its rows as children before getChildAt is used.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String detail(RecyclerView list, int row) {
        // Returns "" for a row that does not exist yet, so polling conditions evaluate to false
        // instead of throwing.
        return list.getChildCount() > row ? text(list, row, R.id.server_detail) : "";
    }

    private static int icon(RecyclerView list, int row) {
        // ShadowDrawable records the resource id the drawable was loaded from, which lets the test
        // compare flags by id.
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.server_flag)).getDrawable()).getCreatedFromResId();
    }

    private static void waitFor(BooleanSupplier done) {
        // The condition is checked before any waiting, so one that already holds returns
        // immediately; the loop fails on the 300th unmet check.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 300) {
                throw new AssertionError("timed out");
            }
            // Each round advances the main looper by 50 ms and sleeps 50 ms of real time, about
            // 300 × 50 = 15 000 ms in all before timing out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
