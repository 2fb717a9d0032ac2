package unnamed;

/** A component attached to a host once the host is ready. */
public interface LifecycleComponent {
    Host getHost();

    void onAttached();

    /** Runs attach work for its components. */
    interface Host {
        void attach(Runnable task);
    }
}
