package unnamed;

/** A reward intent as the reward flow reads it: id, server state, credit validity and reason. */
public final class ConsentResponse {
    public final String id;
    public final String status;
    public final boolean valid;
    public final String reason;

    public ConsentResponse(String id, String status, boolean valid, String reason, int rewardSeconds) {
        this.id = id;
        this.status = status;
        this.valid = valid;
        this.reason = reason != null ? reason : "";
    }

    public static ConsentResponse of(SpeedProgressIntent intent) {
        return intent == null ? null : new ConsentResponse(intent.id, intent.state, !intent.creditExpired, intent.reason, intent.rewardSeconds);
    }

    public boolean isPending() {
        return "PENDING".equals(status);
    }

    /** True while the intent waits for its ad to be watched. */
    public boolean isReady() {
        return "CREATED".equals(status);
    }
}
