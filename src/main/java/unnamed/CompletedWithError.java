package unnamed;

/** A completion state that carries the error it failed with. */
public final class CompletedWithError {
    public final Throwable cause;

    public CompletedWithError(Throwable cause) {
        this.cause = cause;
    }
}
