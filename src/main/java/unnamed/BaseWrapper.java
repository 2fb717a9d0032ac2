package unnamed;

/** Wraps one object. */
public abstract class BaseWrapper {
    protected BaseWrapper(WrappedObject wrapped) {
    }
}
