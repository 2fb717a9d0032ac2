package unnamed;

/** A mediation adapter with the callback that receives its events. */
public final class AdapterHolder {
    public AdapterHolder(Object adapter, Object callback, String name) {
    }
}
