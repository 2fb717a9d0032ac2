package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Hears the shown rewarded ad: a reward records the intent's completion, a close without one ends the flow. */
public final class RewardShowCallback extends ConsentHandler implements RewardListener {
    public RewardShowCallback(ConsentManager manager, ConsentResponse intent) {
        super(manager, new ConsentRequest(intent.id));
    }

    @Override
    public void onRewardEarned(RewardItem item) {
        new DispatchFunction(1, this, ConsentHandler.class, "onReward", "onReward(Lunnamed/Result;)V", 0, 0, 3).apply(new Result(true));
    }

    @Override
    public void onRewardAdClosed(boolean earned) {
        new DispatchFunction(1, this, ConsentHandler.class, "onClosed", "onClosed(Z)V", 0, 0, 4).apply(Boolean.valueOf(earned));
    }
}
