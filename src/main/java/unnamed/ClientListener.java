package unnamed;

/** Checks before each connection that the speed tester's network is still the one it started on. */
public final class ClientListener {
    private final SpeedTester tester;

    public ClientListener(SpeedTester tester) {
        this.tester = tester;
    }

    public void connectStart(HttpCall call) {
        tester.checkNetworkState();
    }
}
