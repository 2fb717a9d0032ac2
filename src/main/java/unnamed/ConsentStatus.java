package unnamed;

/** Where the rewarded-ad flow stands. */
public enum ConsentStatus {
    READY, CONSENT, PREPARING, SHOWING, WAITING, CREDITED, EXPIRED, CLOSED, LIMIT, CAP, RESET_SOON, FAILED
}
