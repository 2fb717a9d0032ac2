/*
 * Runs IpInfoActivity and SpeedTestActivity against a SpeedServer stub created for each test,
 * which reports a fixed IP and country code and counts trace requests and bytes moved. Before each
 * test, the JVM's default ProxySelector is replaced by the stub's fixedHostRoute so the tools'
 * requests reach the stub; after each test, the stub stops and the saved selector is restored. The
 * await helper advances the main looper's clock by the real time that has passed, so delayed
 * main-thread work runs while the background requests complete.
 */
package com.briverix.jellyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.briverix.jellyvpn.page.tools.IpInfoActivity;
import com.briverix.jellyvpn.page.tools.SpeedTestActivity;

import java.net.ProxySelector;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.SpeedServer;

/** The IP info and speed test tools against the speed/trace stub on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * JUnit builds a new instance for each test, so this saves the selector as it was before
     * startStub replaces it.
     */
    private final ProxySelector hostSelector = ProxySelector.getDefault();
    private SpeedServer server;

    @Before
    public void startStub() throws Exception {
        // Up, with the fixed trace IPs routed to it, before any code path can fetch.
        server = new SpeedServer("203.0.113.7", "NL");
        // Swapping the JVM-wide selector sends the fixed trace hosts to the stub; stopStub puts
        // the saved one back so later tests use the host's route.
        ProxySelector.setDefault(server.fixedHostRoute());
    }

    @After
    public void stopStub() throws Exception {
        server.stop();
        ProxySelector.setDefault(hostSelector);
    }

    @Test
    public void ipInfoShowsTraceIpAndCountryAndRefreshes() {
        ActivityController<IpInfoActivity> controller = Robolectric.buildActivity(IpInfoActivity.class).setup();
        IpInfoActivity activity = controller.get();
        await(() -> text(activity, R.id.ip_text).equals("203.0.113.7"));
        assertEquals("Netherlands", text(activity, R.id.location_text));
        assertEquals(activity.getString(R.string.tools_route_current), text(activity, R.id.status_text));
        assertTrue(activity.findViewById(R.id.refresh_button).isEnabled());

        // Reading the trace count before the refresh makes the check below depend on a new
        // request, not on the first load.
        long traces = server.traces.get();
        activity.findViewById(R.id.refresh_button).performClick();
        await(() -> server.traces.get() > traces && activity.findViewById(R.id.refresh_button).isEnabled());
        // A second refresh is started and the activity stopped while it runs; the lookup job must
        // then be cancelled.
        activity.findViewById(R.id.refresh_button).performClick();
        controller.stop();
        assertTrue(activity.lookupJob.job.isCancelled());
    }

    @Test
    public void speedTestShowsLatencyDownloadAndUpload() {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        activity.findViewById(R.id.start_button).performClick();
        // Polls for up to thirty seconds until the status reads the done text.
        await(() -> text(activity, R.id.status_text).equals(activity.getString(R.string.tools_test_done)));
        System.out.println("Speed test: " + text(activity, R.id.latency_text) + ", " + text(activity, R.id.download_text) + " down, " + text(activity, R.id.upload_text) + " up");
        assertTrue(text(activity, R.id.latency_text).matches("\\d+ ms"));
        // The decimal separator may be a dot or a comma, depending on the locale's number format.
        assertTrue(text(activity, R.id.download_text).matches("\\d+[.,]\\d\\d Mbps"));
        assertTrue(text(activity, R.id.upload_text).matches("\\d+[.,]\\d\\d Mbps"));
        assertEquals(activity.getString(R.string.tools_route_current), text(activity, R.id.route_text));
        assertEquals(activity.getString(R.string.tools_start), text(activity, R.id.start_button));
        // The stub moved each timed size whole, smallest first, until one took 1.5 s.
        assertTrue(Arrays.asList(262_144L, 1_310_720L, 5_505_024L, 13_893_632L).contains(server.downloaded.get()));
        assertTrue(Arrays.asList(65_536L, 327_680L, 1_376_256L, 3_473_408L).contains(server.uploaded.get()));
    }

    @Test
    public void speedTestStopAndFailureShowTheirTexts() throws Exception {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        activity.findViewById(R.id.start_button).performClick();
        // Idling runs the click's UI update, so the button already reads the stop text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.tools_stop), text(activity, R.id.start_button));
        activity.findViewById(R.id.start_button).performClick();
        // A second tap on the same button stops the running test.
        await(() -> text(activity, R.id.status_text).equals(activity.getString(R.string.tools_stopped)));

        // With the service gone every trace host fails (the fixed ones still routed here).
        server.stop();
        // Starting again with the stub stopped ends in the failed text, and the button returns to
        // start.
        activity.findViewById(R.id.start_button).performClick();
        await(() -> text(activity, R.id.status_text).equals(activity.getString(R.string.tools_failed)));
        assertEquals(activity.getString(R.string.tools_start), text(activity, R.id.start_button));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier condition) {
        // The host's clock runs: SystemClock advances with real time while the test waits.
        long start = System.nanoTime();
        long last = start;
        while (true) {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails once thirty seconds (30,000,000,000 ns) have passed without the condition
            // holding; the condition is checked before this, so a last-moment success still
            // passes.
            assertTrue("timed out", now - start < 30_000_000_000L);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
