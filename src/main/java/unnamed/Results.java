package unnamed;

public final class Results {
    /** The exception of a failed result, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
