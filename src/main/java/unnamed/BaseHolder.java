package unnamed;

/** Holds two optional values. */
public abstract class BaseHolder {
    public final Object first;
    public final Object second;

    protected BaseHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
