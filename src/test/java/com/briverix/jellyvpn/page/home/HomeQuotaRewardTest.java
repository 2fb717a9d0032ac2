/*
 * Exercises the home screen's quota display, its connection timer and the rewarded-time flow
 * against the in-process control server stub, whose static fields set the quota and reward rules
 * for each test. Each test starts the stub and a validated Wi-Fi network before building
 * MainActivity, then polls through await. await sleeps in real time so background requests can
 * finish and idles the main looper so their results reach the views. The engine and the reward
 * view model are read directly to drive the connection state and to check reward statuses.
 */
package com.briverix.jellyvpn.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.briverix.jellyvpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ControlServer;
import unnamed.ConnectionInfo;
import unnamed.ConnectionState;
import unnamed.ConsentManager;
import unnamed.ConsentResponse;
import unnamed.ConsentStatus;

/** The home screen's quota, timer and rewarded ad for more time, against the control server stub. */
@RunWith(RobolectricTestRunner.class)
public class HomeQuotaRewardTest {
    /**
     * Controller for the screen built in setUp. A test may pause and stop it, but must bring it
     * back to resumed, because tearDown pauses, stops and destroys it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The stub is started before the activity is built so the screen's first quota request can
        // reach it.
        ControlServer.start();
        // The host's part: the active network is validated Wi-Fi, which the control client requires.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Attaches the capabilities to the current active network, so a check of it sees Internet,
        // validated and Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        activity.getEngine().markStopped();
        controller.pause().stop().destroy();
        ControlServer.stop();
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 s in all. The real sleep gives background threads
     * time, and the idle delivers what they posted to the main thread. It returns the final check
     * instead of failing, so callers assert afterwards and get a readable message.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void awaitQuota(String remaining) throws InterruptedException {
        // Quota text is minutes:seconds under an hour and hours:minutes:seconds with unpadded
        // hours above, as 3600 s shows "1:00:00".
        String expected = activity.getString(R.string.vpn_quota_remaining, remaining);
        // The engine outlives an activity, so its last quota shows until the screen's own sync ends.
        await(() -> activity.isQuotaLoaded && expected.equals(text(R.id.quota_text)));
        // The check is repeated as an assertion so that a timeout fails showing both texts.
        assertEquals(expected, text(R.id.quota_text));
    }

    private void clickRewardForToast(int message) throws InterruptedException {
        // Clears earlier toasts, so the wait below ends only on a toast raised by this click.
        ShadowToast.reset();
        // A user taps the button while it is enabled.
        assertTrue(activity.findViewById(R.id.connect_button).isEnabled());
        activity.findViewById(R.id.connect_button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsQuotaAndTicksTimerWhileStarted() throws Exception {
        awaitQuota("30:00");
        assertEquals("00:00:00", text(R.id.timer_text));
        // Setting CONNECTED straight on the engine's state source starts the timer without a real
        // tunnel.
        activity.getEngine().connectionStateSource.setValue(new ConnectionInfo(ConnectionState.CONNECTED, 0L, 0L, null, null, null, 0));
        // idleFor advances the looper's fake clock, so the scheduled timer updates run without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String first = text(R.id.timer_text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String second = text(R.id.timer_text);
        // Timer text is zero-padded, so string order follows time order. "00:00:02" sorts after
        // "00:00" because it extends it, and a later reading sorts after an earlier one.
        assertTrue(first + " then " + second, first.compareTo("00:00") > 0 && second.compareTo(first) > 0);
        // A home screen opened again while connected goes on from the connection's time.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        String reopened = ((TextView) again.get().findViewById(R.id.timer_text)).getText().toString();
        assertTrue(second + " then " + reopened, reopened.compareTo(second) >= 0);
        again.pause().stop().destroy();
        // The quota is read again every 15 s while the screen is started, and no more once it stops.
        ControlServer.dailySeconds = 3600;
        // 15 s of fake time brings the next periodic read, which picks up 3600 s as "1:00:00".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        awaitQuota("1:00:00");
        controller.pause().stop();
        // After stop, a changed quota, 30 s of fake time and a real pause for any stray request
        // must all leave the text at 1:00:00.
        ControlServer.dailySeconds = 7200;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.vpn_quota_remaining, "1:00:00"), text(R.id.quota_text));
        // Returns the screen to resumed so tearDown can pause, stop and destroy it in order.
        controller.start().resume();
    }

    @Test
    public void watchingRewardedAdAddsGrantedTime() throws Exception {
        // A 600 s reward on a 30:00 quota shows 40:00 once the reward is credited.
        ControlServer.rewardSeconds = 600;
        awaitQuota("30:00");
        activity.findViewById(R.id.connect_button).performClick();
        awaitQuota("40:00");
        assertEquals(ConsentStatus.CREDITED, activity.getRewardViewModel().getStateFlow().getValue().status);
    }

    @Test
    public void dailyLimitShowsToast() throws Exception {
        // With two ads allowed, each reward here adds 30 minutes (30:00 to 1:00:00 to 1:30:00),
        // and every tap after the second is over the limit.
        ControlServer.rewardAdsMax = 2;
        awaitQuota("30:00");
        activity.findViewById(R.id.connect_button).performClick();
        awaitQuota("1:00:00");
        activity.findViewById(R.id.connect_button).performClick();
        awaitQuota("1:30:00");
        // Every further tap answers, none is lost to a quota sync left running by the reward.
        for (int tap = 0; tap < 10; tap++) {
            // Ten taps in a row must each end in the reward_limit toast.
            clickRewardForToast(R.string.reward_limit);
        }
        // The refused taps leave the quota unchanged.
        awaitQuota("1:30:00");
    }

    @Test
    public void rewardButtonTellsWhyNoAdIsShown() throws Exception {
        awaitQuota("30:00");
        // Zero allowed ads makes the button report rewards as disabled.
        ControlServer.rewardAdsMax = 0;
        clickRewardForToast(R.string.reward_disabled);
        // A load past the server's daily limit (the quota read earlier) ends as LIMIT.
        ConsentManager manager = activity.getRewardViewModel();
        manager.loadForm();
        await(() -> manager.getStateFlow().getValue().status == ConsentStatus.LIMIT);
        assertEquals(ConsentStatus.LIMIT, manager.getStateFlow().getValue().status);
        // Ads are allowed again but the balance cap is zero, so the refusal now names the cap.
        ControlServer.rewardAdsMax = 3;
        ControlServer.rewardBalanceCapSeconds = 0;
        clickRewardForToast(R.string.reward_balance_cap);
        // With the stub down, the tap reports the quota as unavailable, and the quota text shows
        // the same message.
        ControlServer.stop();
        clickRewardForToast(R.string.vpn_quota_unavailable);
        assertEquals(activity.getString(R.string.vpn_quota_unavailable), text(R.id.quota_text));
    }

    @Test
    public void claimedIntentStatesMapToRewardStatuses() {
        ConsentManager manager = activity.getRewardViewModel();
        // Each case gives the intent status, whether its credit is still valid, a reason, and the
        // status resolveStatus must leave on the manager's state flow.
        Object[][] cases = {
                // A granted intent whose credit is still valid is credited; one past its day expired.
                {"GRANTED", true, "", ConsentStatus.CREDITED},
                {"GRANTED", false, "", ConsentStatus.EXPIRED},
                {"PENDING", false, "", ConsentStatus.WAITING},
                {"CANCELLED", false, "DISMISSED", ConsentStatus.CLOSED},
                {"EXPIRED", false, "DAILY_LIMIT", ConsentStatus.LIMIT},
                {"EXPIRED", false, "EXPIRED", ConsentStatus.EXPIRED},
        };
        for (Object[] c : cases) {
            // resolveStatus is static and writes into the manager it is given. Every case passes
            // an empty id and 1800 as the last argument.
            ConsentManager.resolveStatus(manager, new ConsentResponse("", (String) c[0], (Boolean) c[1], (String) c[2], 1800));
            assertEquals(c[0] + "/" + c[2], c[3], manager.getStateFlow().getValue().status);
        }
    }
}
