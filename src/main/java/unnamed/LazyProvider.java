/*
 * Caches the factory's result on the first get; because the method is synchronized, concurrent
 * first calls run the factory only once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes its value once, on the first get. */
public final class LazyProvider {
    private final Function0<?> factory;
    private Object value;
    /**
     * The separate flag lets a null result count as made, so a factory that returns null is not
     * run again.
     */
    private boolean made;

    public LazyProvider(Function0<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (!made) {
            value = factory.invoke();
            made = true;
        }
        return value;
    }
}
