package com.briverix.jellyvpn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Speed gauge of the speed test: a bar filled up to the current speed, on a 0 to 100 Mbps scale. */
public final class SpeedGaugeView extends ProgressBar {
    public SpeedGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(1000);
    }

    public void setSpeedMbps(double mbps) {
        setProgress((int) Math.round(Math.max(0.0d, Math.min(100.0d, mbps)) * 10.0d));
    }

    /** The gauge is dimmed while no test runs. */
    public void setTesting(boolean testing) {
        setAlpha(testing ? 1.0f : 0.6f);
    }
}
