package unnamed;

import android.app.Activity;

/** Posted work on an activity: kind 13 recreates it so a new language takes effect. */
public final class ActivityTask implements Runnable {
    public final Activity activity;

    public ActivityTask(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.recreate();
        }
    }
}
