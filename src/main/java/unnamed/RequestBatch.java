/*
 * Bookkeeping for one named, tagged batch of requests: a pending list, a lock object, a running
 * count and several timestamps.
 */
package unnamed;

import java.util.LinkedList;

public final class RequestBatch {
    public final TimeProvider client;
    public final RequestListener listener;
    public final String name;
    public final Object lock = new Object();
    public final LinkedList pending = new LinkedList();
    /**
     * Each timestamp starts at -1, meaning no time has been recorded yet.
     */
    public long lastStart = -1;
    public long lastEnd = -1;
    public long totalCount = 0;
    public long firstTime = -1;
    public long lastTime = -1;
    public final String tag;

    public RequestBatch(TimeProvider client, RequestListener listener, String name, String tag) {
        this.client = client;
        this.listener = listener;
        this.name = name;
        this.tag = tag;
    }
}
