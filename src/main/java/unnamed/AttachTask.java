package unnamed;

/** Kind 0 tells a component it is attached. */
public final class AttachTask implements Runnable {
    public final int kind;
    public final LifecycleComponent component;

    public AttachTask(int kind, LifecycleComponent component) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final void run() {
        component.onAttached();
    }
}
