package unnamed;

/** The stored session data: the current session details and the two timestamps kept with it. */
public final class SessionState {
    public final Object session;
    public final Object backgroundTime;
    public final Object processDataMap;

    public SessionState(Object session, Object backgroundTime, Object processDataMap) {
        this.session = session;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }
}
