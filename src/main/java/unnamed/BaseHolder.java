package unnamed;

/** Holds two optional values. */
public abstract class BaseHolder {
    protected BaseHolder(Object first, Object second) {
    }
}
