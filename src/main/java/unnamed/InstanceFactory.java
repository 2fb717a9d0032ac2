/*
 * Binding factory whose get always returns the object given to its constructor.
 */
package unnamed;

/** Provides one fixed instance. */
public final class InstanceFactory implements BindingFactory {
    public final Object instance;

    public InstanceFactory(Object instance) {
        ProvidesPreconditions.checkNotNullFromProvides(instance);
        this.instance = instance;
    }

    @Override
    public final Object get() {
        // No copy is made, so every caller shares this object.
        return this.instance;
    }
}
