package unnamed;

/** How a failed call is retried. */
public interface RetryPolicy {
}
