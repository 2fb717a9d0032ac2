package unnamed;

/** A failed outcome carrying its error. */
public final class FailedOutcome {
    public final Throwable error;

    public FailedOutcome(Throwable error) {
        this.error = error;
    }
}
