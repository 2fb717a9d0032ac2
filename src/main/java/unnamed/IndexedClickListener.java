/*
 * Runs one click action chosen by kind and casts the stored target to what that kind needs. A
 * mismatched target throws ClassCastException only when clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;
import com.briverix.jellyvpn.page.tools.IpInfoActivity;
import com.briverix.jellyvpn.page.tools.SpeedTestActivity;

/**
 * Click actions by kind: 2 looks up the IP again, 6 opens the proxy settings, 7 starts or stops the
 * speed test, 8 goes back, 9 hands the view to a toolbar callback.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kinds that are not listed, 9 among them, fall to default, which treats the target as a
        // FunctionOne.
        switch (kind) {
            case 2:
                ActivityLaunchBlockKt.relaunchLookup((IpInfoActivity) target);
                break;
            case 6:
                Activity settings = (Activity) target;
                settings.startActivity(new Intent(settings, ProxySettingsActivity.class));
                break;
            case 7:
                SpeedTestActivity activity = (SpeedTestActivity) target;
                LaunchedTask running = activity.testJob;
                // The same view toggles the test: an active job is cancelled; otherwise a new one
                // starts in the activity's lifecycle scope with the current phase, and is stored
                // so the next click can cancel it.
                if (running != null && running.isActive()) {
                    running.cancel(null);
                } else {
                    activity.testJob = CoroutineLauncher.launch(LifecycleScopes.scopeOf(activity), null, null, new SpeedTestCoroutine(activity, activity.phase), 3);
                }
                break;
            case 8:
                ((Activity) target).onBackPressed();
                break;
            default:
                ((FunctionOne) target).invoke(view);
                break;
        }
    }
}
