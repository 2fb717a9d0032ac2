/*
 * Holds the shared NONE and PENDING sentinels, plus a factory that wraps a value in a Holder and
 * puts Empty.INSTANCE in place of null.
 */
package unnamed;

public abstract class ValueHolders {

    public static final Sentinel NONE = new Sentinel(3, "NONE");

    public static final Sentinel PENDING = new Sentinel(3, "PENDING");

    public static final Holder of(Object value) {
        return new Holder(value != null ? value : Empty.INSTANCE);
    }
}
