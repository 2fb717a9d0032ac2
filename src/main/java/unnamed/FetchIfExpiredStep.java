package unnamed;

import java.util.Map;

/**
 * Keeps the cached fetch while it is younger than the interval. An expired or missing fetch fails:
 * this build has no remote-config backend to fetch from.
 */
public final class FetchIfExpiredStep implements ResultContinuation {
    public final FetchHandler handler;
    public final long intervalSeconds;
    public final Map headers;

    public FetchIfExpiredStep(FetchHandler handler, long intervalSeconds, Map headers) {
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
        this.headers = headers;
    }

    @Override
    public final Object onReportEnqueued(PendingTask cached) {
        ConfigSnapshot snapshot = cached.isSuccessful() ? (ConfigSnapshot) cached.getResult() : null;
        if (snapshot != null && System.currentTimeMillis() - snapshot.fetchTimeMillis < intervalSeconds * 1000L) {
            return TaskUtils.forResult(snapshot);
        }
        PendingTask failed = new PendingTask();
        failed.setException(new CodedException(2, "No remote config backend for fetch type " + headers.get("X-Firebase-RC-Fetch-Type")));
        return failed;
    }
}
