package unnamed;

import androidx.activity.ComponentActivity;

/** Makes the reward flow's scope for an activity. */
public final class RewardScopeFactory {
    private RewardScopeFactory() {
    }

    public static Scope forActivity(ComponentActivity activity) {
        return new Scope(activity);
    }
}
