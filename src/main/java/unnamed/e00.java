package unnamed;

import androidx.activity.ComponentActivity;

/** Makes the reward flow's scope for an activity. */
public final class e00 {
    private e00() {
    }

    public static Scope d(ComponentActivity activity) {
        return new Scope(activity);
    }
}
