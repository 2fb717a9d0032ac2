/*
 * Keeps timestamped entries in insertion order, removes expired ones from the head, and counts
 * each removal in a shared stats record.
 */
package unnamed;

import java.util.LinkedList;

public final class ExpiringQueue {
    public final Counters counter;
    public final LinkedList entries = new LinkedList();
    public final int limit;
    public final int ttlMillis;

    public ExpiringQueue(int limit, int ttlMillis) {
        this.limit = limit;
        this.ttlMillis = ttlMillis;
        this.counter = new Counters(1);
    }

    public final void evictExpired() {
        while (!this.entries.isEmpty()) {
            TimedEntry timedEntry = (TimedEntry) this.entries.getFirst();
            Services.instance.clock.getClass();
            // Only the head is checked, so removal stops at the first entry younger than
            // ttlMillis. For example, with a ttl of 1000, an entry 1500 ms old is removed.
            if (System.currentTimeMillis() - timedEntry.timestamp < this.ttlMillis) {
                return;
            }
            Counters counters = this.counter;
            // Each eviction raises both the counter's own count and the evicted total in the
            // target record.
            counters.count = counters.count + 1;
            ((StatsRecord) counters.target).evicted++;
            this.entries.remove();
        }
    }
}
