package unnamed;

/** Wraps one object. */
public abstract class BaseWrapper {
    public final WrappedObject wrapped;

    protected BaseWrapper(WrappedObject wrapped) {
        this.wrapped = wrapped;
    }
}
