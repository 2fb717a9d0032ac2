package unnamed;

/** Full-screen events of a rewarded ad, passed on to its RewardCallbacks. */
public final class RewardContentCallback {
    public final RewardCallbacks callbacks;

    public RewardContentCallback(RewardCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onAdDismissed() {
        callbacks.close(callbacks.earned);
    }

    public void onAdFailedToShow(String error) {
        callbacks.close(false);
    }
}
