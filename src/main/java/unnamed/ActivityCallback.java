package unnamed;

import android.app.Activity;

/** Runs the activity's default back action (kind 2: finish) or reports it fully drawn. */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            activity.finish();
        } else {
            activity.reportFullyDrawn();
        }
    }
}
