package unnamed;

/** Holds a binder-side object, a label index and an extra value. */
public abstract class BinderHolderBase {
    public final Object owner;
    public final int labelIndex;
    public final Object extra;

    protected BinderHolderBase(Object owner, int labelIndex, Object extra) {
        this.owner = owner;
        this.labelIndex = labelIndex;
        this.extra = extra;
    }
}
