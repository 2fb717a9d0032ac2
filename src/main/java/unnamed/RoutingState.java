package unnamed;

/** The smart-routing rules of the current connect and whether the tunnel applied them. */
public final class RoutingState {
    public static volatile SmartRoutingRules rules;
    public static volatile boolean applied;

    private RoutingState() {
    }
}
