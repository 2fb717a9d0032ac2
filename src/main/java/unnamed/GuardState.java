package unnamed;

/** State shared by guarded runnables; pending is cleared under lock before each run. */
public final class GuardState {
    public final Object lock = new Object();
    public boolean pending;

    public void reset() {
        this.pending = false;
    }
}
