/*
 * Keeps one rewarded ad's callbacks and whether a reward was earned, and makes sure the close
 * handling runs just once.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

/** The listener's callbacks for one shown rewarded ad; close runs once. */
public final class RewardCallbacks {
    public final int flags;
    public MethodRef onEarned;
    public MethodRef onClosed;
    public AdActions onDismiss;
    public boolean earned;
    private boolean closed;

    public RewardCallbacks(int flags) {
        this.flags = flags;
    }

    public void earn(RewardItem item) {
        // earned is set before onEarned runs, so a later dismissal passes true to close.
        earned = true;
        if (onEarned != null) {
            onEarned.invoke(item);
        }
    }

    public void close(boolean earned) {
        // Only the first call, from any thread, gets past this check. Later calls, for example a
        // failed show after a dismissal, return without effect.
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        // The showing flag is cleared before onDismiss and onClosed run.
        RewardState.showing = false;
        if (onDismiss != null) {
            onDismiss.run();
        }
        if (onClosed != null) {
            onClosed.invoke(earned);
        }
    }
}
