package unnamed;

/** Collects the events of a mediation adapter. */
public final class AdapterCallback {
    public final java.util.List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
}
