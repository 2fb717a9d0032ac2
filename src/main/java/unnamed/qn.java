package unnamed;

/** A source whose receiver v gets the flags of a finished check. */
public final class qn {
    public final Object v;

    public qn(pa3 receiver) {
        this.v = receiver;
    }
}
