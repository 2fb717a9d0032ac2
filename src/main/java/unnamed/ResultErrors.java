package unnamed;

/** Reads outcomes: the error of a failed one, else null. */
public final class ResultErrors {
    private ResultErrors() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailedOutcome ? ((FailedOutcome) result).error : null;
    }
}
