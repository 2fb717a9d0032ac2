package unnamed;

/** Holds a binder-side object, a label index and an extra value. */
public abstract class BinderHolderBase {
    protected BinderHolderBase(Object owner, int labelIndex, Object extra) {
    }
}
