package unnamed;

/** Hears audio routing changes for owner while callback is set. */
public final class RoutingListener {
    public final SinkHolder owner;
    public RoutingCallback callback;

    public RoutingListener(SinkHolder owner, RoutingCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
