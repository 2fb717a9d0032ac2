package unnamed;

/** A value of some kind: a remote call's payload, or a splitter's separator. */
public final class Source {
    public final int kind;
    public final Object value;
    public Object separator;

    public Source(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
