/*
 * Handles server-list clicks. Kind 5 cancels the running node refresh and launches a new
 * ServerListRefresher in the activity's lifecycle scope.
 */
package unnamed;

import android.view.View;

import com.briverix.jellyvpn.page.home.ServerListActivity;

/** Kind 5: the server list's check-status button measures the nodes again. */
public final class ActionClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any other kind does nothing.
        if (kind == 5) {
            ServerListActivity activity = (ServerListActivity) target;
            Job previous = activity.collectJob;
            // Cancelling first means an older refresh does not keep running next to the new one.
            // The new job is kept so the next click can cancel it.
            if (previous != null) {
                previous.cancel(null);
            }
            activity.collectJob = Coroutines.launch(LifecycleScopes.lifecycleScope(activity), null, null, new ServerListRefresher(activity, true, null), 3);
        }
    }
}
