package unnamed;

/** A rewarded-ad intent on the control server. */
public final class SpeedProgressIntent {
    public final String id;
    public final String state;
    public final int rewardSeconds;
    public final boolean creditExpired;
    public final String adUnitId;
    public final String reason;

    public SpeedProgressIntent(String id, String state, int rewardSeconds, boolean creditExpired, String adUnitId, String reason) {
        this.id = id;
        this.state = state;
        this.rewardSeconds = rewardSeconds;
        this.creditExpired = creditExpired;
        this.adUnitId = adUnitId;
        this.reason = reason;
    }

    /** True while the server has not settled the intent yet. */
    public boolean isPending() {
        return "PENDING".equals(state);
    }
}
