package unnamed;

/**
 * A value made by its initializer on first use, once, under a lock.
 */
public final class LazyValue {
    private static final Object UNSET = new Object();
    private ActionSupplier initializer;
    private volatile Object value = UNSET;

    public LazyValue(ActionSupplier initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
