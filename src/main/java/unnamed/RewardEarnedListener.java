/*
 * Forwards an earned reward to its RewardCallbacks.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Kind 11: hands the earned reward to the callbacks. */
public final class RewardEarnedListener {
    public final int kind;
    public final RewardCallbacks callbacks;

    public RewardEarnedListener(int kind, RewardCallbacks callbacks) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    /**
     * earn marks the reward as earned and then notifies onEarned if it is set.
     */
    public void onUserEarnedReward(RewardItem item) {
        callbacks.earn(item);
    }
}
