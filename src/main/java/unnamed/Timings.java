package unnamed;

/** Two time limits of signal collection, measured with the time provider. */
public final class Timings {
    public final Long first;
    public final Long second;
    public final TimeProvider timeProvider;
    public final Logger logger;
    public final long startedAt;

    public Timings(Long first, Long second, TimeProvider timeProvider, Logger logger) {
        this.first = first;
        this.second = second;
        this.timeProvider = timeProvider;
        this.logger = logger;
        this.startedAt = timeProvider.currentTimeMillis();
    }
}
