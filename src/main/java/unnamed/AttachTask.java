package unnamed;

/** Kind 0 tells a component it is attached. */
public final class AttachTask implements Runnable {
    public final LifecycleComponent component;

    public AttachTask(int kind, LifecycleComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        component.onAttached();
    }
}
