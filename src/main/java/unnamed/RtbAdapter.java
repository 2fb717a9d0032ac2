package unnamed;

/** An instance of a bidding network's adapter class. */
public final class RtbAdapter {
    public final Object instance;

    public RtbAdapter(Object instance) {
        this.instance = instance;
    }
}
