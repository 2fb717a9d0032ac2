package unnamed;

/** Builds Options; unset values keep their defaults. */
public final class OptionsBuilder {
    public long timeoutMillis;
    public Object retryPolicy;
    public Object payload;

    public Options build() {
        return new Options(this);
    }
}
