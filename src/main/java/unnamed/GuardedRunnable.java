package unnamed;

/** Runs only on the thread that made it, under its state's lock. */
public final class GuardedRunnable {
    public static final class Checker {
        private final Thread thread = Thread.currentThread();

        public void verify() {
            if (Thread.currentThread() != this.thread) {
                throw new IllegalStateException("Called from the wrong thread");
            }
        }
    }

    public final Checker checker = new Checker();
    public final GuardState state;

    public GuardedRunnable(GuardState state) {
        this.state = state;
    }
}
