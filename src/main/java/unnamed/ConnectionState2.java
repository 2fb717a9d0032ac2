/*
 * State tied to a StateHost: two flags, a mode and a level, plus two BackoffCounters built with
 * Limits.DEFAULT_CAPACITY and 4.
 */
package unnamed;

public final class ConnectionState2 extends StateBase {
    public boolean active;
    public int mode;
    public boolean enabled;
    public int level;
    public final BackoffCounter retryBackoff = new BackoffCounter(Limits.DEFAULT_CAPACITY);
    public final BackoffCounter pollBackoff = new BackoffCounter(4);

    public ConnectionState2(StateHost host) {
        super(host);
    }
}
