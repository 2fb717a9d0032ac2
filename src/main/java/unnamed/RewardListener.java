package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Hears how a shown rewarded ad ends. */
public interface RewardListener {
    void onRewardEarned(RewardItem item);

    void onRewardAdClosed(boolean earned);
}
