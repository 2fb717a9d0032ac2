package unnamed;

/** An event passed to EventReceiver listeners. */
public final class ListenerEvent {
}
