package unnamed;

/** Set on a RoutingListener while routing changes are wanted. */
public interface RoutingCallback {
}
