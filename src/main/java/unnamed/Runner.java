package unnamed;

/** The work of a future task; cancel interrupts it while it runs. */
public interface Runner extends Runnable {
    void cancel();
}
