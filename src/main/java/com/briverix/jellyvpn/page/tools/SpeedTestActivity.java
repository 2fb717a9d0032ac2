/*
 * Drives the speed-test page. initContent wires the start button. updateResults renders one
 * SpeedProgress into the download, upload, latency, current-speed, gauge and status views, using
 * formatMbps for the speed texts. Any running testJob is cancelled in onStop.
 */
package com.briverix.jellyvpn.page.tools;

import android.os.Bundle;

import com.briverix.jellyvpn.R;


import unnamed.ActivitySpeedTestBinding;
import unnamed.BaseToolbarActivity;
import unnamed.IndexedClickListener;
import unnamed.LaunchedTask;
import unnamed.SpeedProgress;
import unnamed.TaskHandle;

public final class SpeedTestActivity extends BaseToolbarActivity {
    /**
     * Cancelled in onStop when non-null.
     */
    public LaunchedTask testJob;
    
    public int phase;
    
    @Override
    public final void onStop() {
        TaskHandle runningJob = testJob;
        if (runningJob != null) {
            runningJob.cancel(null);
        }
        super.onStop();
    }
    
    @Override
    public final void initContent(Bundle bundle) {
        super.initContent(bundle);
        setTitleRes(R.string.tools_speed);
        getToolbar().setBackgroundColor(getColor(R.color.home_page_bg));
        ((ActivitySpeedTestBinding) getBinding()).startButton.setOnClickListener(new IndexedClickListener(7, this));
    }
    
    public SpeedTestActivity() {
        super(R.layout.activity_speed_test);
    }
    
    /**
     * Stages map as follows: 1 is download, 2 is upload, 3 is done, and any other value shows the
     * latency status. Take stage 2 with uploadMbps 12.345: the current speed shows "12.35", the
     * gauge gets 12.345 and the status is tools_testing_upload. A null speed shows "—" and puts
     * the gauge at 0.0, and a null latency also shows "—".
     */
    public static final void updateResults(SpeedTestActivity activity, SpeedProgress testProgress) {
        ((ActivitySpeedTestBinding) activity.getBinding()).downloadText.setText(formatMbps(activity, testProgress.downloadMbps));
        ((ActivitySpeedTestBinding) activity.getBinding()).uploadText.setText(formatMbps(activity, testProgress.uploadMbps));
        ((ActivitySpeedTestBinding) activity.getBinding()).latencyText.setText(testProgress.latencyMs != null ? activity.getString(R.string.server_latency, Long.valueOf(testProgress.latencyMs.longValue())) : "—");
        // Stage 2 is the upload phase; every other stage shows the download speed
        Double displayed = testProgress.stage == 2 ? testProgress.uploadMbps : testProgress.downloadMbps;
        ((ActivitySpeedTestBinding) activity.getBinding()).currentSpeedText.setText(displayed != null ? String.format(activity.getResources().getConfiguration().getLocales().get(0), "%.2f", displayed) : "—");
        ((ActivitySpeedTestBinding) activity.getBinding()).speedGauge.setSpeedMbps(displayed != null ? displayed.doubleValue() : 0.0d);
        ((ActivitySpeedTestBinding) activity.getBinding()).statusText.setText(testProgress.stage != 1 ? (testProgress.stage != 2 ? (testProgress.stage != 3 ? R.string.tools_testing_latency : R.string.tools_test_done) : R.string.tools_testing_upload) : R.string.tools_testing_download);
    }
    
    /**
     * Formats with two decimals in the first locale of the current configuration. For example, 5.0
     * gives "5.00 Mbps", or "5,00 Mbps" in a comma-decimal locale, and null gives "—".
     */
    public static final String formatMbps(SpeedTestActivity activity, Double value) {
        return value != null ? String.format(activity.getResources().getConfiguration().getLocales().get(0), "%.2f Mbps", value) : "—";
    }
    
    public static final int defaultIndex = 0;
}
