package unnamed;

/** Kind 14 cancels every call a speed tester still has running. */
public final class SwitchRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((SpeedTester) target).getClient().dispatcher.cancelAll();
        }
    }
}
