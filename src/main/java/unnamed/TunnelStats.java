/*
 * Immutable snapshot of quota and reward values from the control server, plus the local
 * elapsed-realtime stamp taken at receipt. The remainingMillis(nowElapsed) method projects the
 * remaining quota forward from that stamp. When not charging it returns the stored value floored
 * at 0.
 */
package unnamed;

/** The daily quota as the control server reported it, received at receivedAt (elapsed realtime). */
public final class TunnelStats {
    public final long remainingMillis;
    public final long serverTime;
    public final long resetsAt;
    public final boolean charging;
    public final long chargingUntil;
    public final long receivedAt;
    public final boolean rewardEnabled;
    public final int rewardAdsUsed;
    public final int rewardAdsMax;
    public final int rewardGrantSeconds;
    /**
     * These four are boxed and may be null, unlike the primitive fields.
     */
    public final Long baseRemainingMillis;
    public final Long rewardBalanceMillis;
    public final boolean rewardCanClaim;
    public final Integer nextDailyBaseSeconds;
    public final int rewardBalanceCapSeconds;

    public TunnelStats(long remainingMillis, long serverTime, long resetsAt, boolean charging, long chargingUntil, long receivedAt,
            boolean rewardEnabled, int rewardAdsUsed, int rewardAdsMax, int rewardGrantSeconds, Long baseRemainingMillis,
            Long rewardBalanceMillis, boolean rewardCanClaim, Integer nextDailyBaseSeconds, int rewardBalanceCapSeconds) {
        this.remainingMillis = remainingMillis;
        this.serverTime = serverTime;
        this.resetsAt = resetsAt;
        this.charging = charging;
        this.chargingUntil = chargingUntil;
        this.receivedAt = receivedAt;
        this.rewardEnabled = rewardEnabled;
        this.rewardAdsUsed = rewardAdsUsed;
        this.rewardAdsMax = rewardAdsMax;
        this.rewardGrantSeconds = rewardGrantSeconds;
        this.baseRemainingMillis = baseRemainingMillis;
        this.rewardBalanceMillis = rewardBalanceMillis;
        this.rewardCanClaim = rewardCanClaim;
        this.nextDailyBaseSeconds = nextDailyBaseSeconds;
        this.rewardBalanceCapSeconds = rewardBalanceCapSeconds;
    }

    /** Remaining time at nowElapsed: while charging, time since receipt is used up, at most until chargingUntil. */
    public long remainingMillis(long nowElapsed) {
        if (!charging) {
            return Math.max(0L, remainingMillis);
        }
        // Local elapsed time since receipt is capped by the server's charging window, and both
        // terms are floored at 0. Example: remaining 60000, received at 1000, now 21000, and
        // chargingUntil minus serverTime 15000. Then used is min(20000, 15000) = 15000 and the
        // result is 45000. A chargingUntil before serverTime gives used 0.
        long used = Math.min(Math.max(0L, nowElapsed - receivedAt), Math.max(0L, chargingUntil - serverTime));
        return Math.max(0L, remainingMillis - used);
    }
}
