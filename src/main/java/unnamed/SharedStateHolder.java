/*
 * A process-wide singleton that supplies one StateData, made once and kept inside a StateWrapper.
 */
package unnamed;

public final class SharedStateHolder implements ValueSupplier {
    public static final SharedStateHolder INSTANCE = new SharedStateHolder();

    public final StateWrapper holder;

    public SharedStateHolder() {
        StateData state = new StateData();
        this.holder = new StateWrapper(state);
    }

    @Override
    public final StateData get() {
        // Reads the wrapper's current value on each call and casts it to StateData.
        Object value = holder.value;
        return (StateData) value;
    }
}
