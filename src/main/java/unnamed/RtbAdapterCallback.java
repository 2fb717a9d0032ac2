package unnamed;

/** Collects the events of a bidding adapter. */
public final class RtbAdapterCallback {
}
