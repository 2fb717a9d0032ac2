package unnamed;

/** Collects the events of a bidding adapter. */
public final class RtbAdapterCallback {
    public final java.util.List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
}
