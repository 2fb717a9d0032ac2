/*
 * Immutable request options copied once from an OptionsBuilder: a timeout in milliseconds, a retry
 * policy and an untyped payload.
 */
package unnamed;

public final class Options {

    /**
     * DEFAULT holds whatever values a fresh builder starts with.
     */
    public static final Options DEFAULT = new OptionsBuilder().build();

    public final Object payload;

    public final RetryPolicy retryPolicy;

    public final long timeoutMillis;

    public Options(OptionsBuilder optionsBuilder) {
        this.timeoutMillis = optionsBuilder.timeoutMillis;
        this.retryPolicy = (RetryPolicy) optionsBuilder.retryPolicy;
        this.payload = optionsBuilder.payload;
    }
}
