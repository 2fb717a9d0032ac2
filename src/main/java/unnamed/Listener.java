package unnamed;

/** Listener of ad adapter and store events. */
public interface Listener {
}
