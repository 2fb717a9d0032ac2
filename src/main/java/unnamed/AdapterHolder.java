package unnamed;

/** A mediation adapter with the callback that receives its events. */
public final class AdapterHolder {
    public final Object adapter;
    public final Object callback;
    public final String name;

    public AdapterHolder(Object adapter, Object callback, String name) {
        this.adapter = adapter;
        this.callback = callback;
        this.name = name;
    }
}
