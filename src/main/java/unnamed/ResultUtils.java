package unnamed;

/** App start-up of the ad service, and the quota time left. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Sets up the ad service's flags for the application before any ad loads. */
    public static void initialize() {
        AdFlags.initialize(AppUtils.context());
    }

    /** Milliseconds of quota left at now, or null while no quota state is known. */
    public static Long checkRewardTime(TunnelStats state, long now) {
        return state == null ? null : Long.valueOf(state.remainingMillis(now));
    }
}
