package unnamed;

/** A condition threads wait on until it is opened. */
public final class SignalCondition {
    private boolean open;

    public synchronized void open() {
        open = true;
        notifyAll();
    }
}
