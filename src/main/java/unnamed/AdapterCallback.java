package unnamed;

/** Collects the events of a mediation adapter. */
public final class AdapterCallback {
}
