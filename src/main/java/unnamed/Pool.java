package unnamed;

/** Holds one reusable object. */
public final class Pool {
    public Object target;

    public Pool(Object target) {
        this.target = target;
    }
}
