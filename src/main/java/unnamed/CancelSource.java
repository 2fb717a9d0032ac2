package unnamed;

/** Where a cancellation comes from. */
public interface CancelSource {
}
