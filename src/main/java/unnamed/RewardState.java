package unnamed;

/** True while a rewarded ad is on screen. */
public final class RewardState {
    public static volatile boolean showing;

    private RewardState() {
    }
}
