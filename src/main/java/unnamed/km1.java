package unnamed;

/** Reads outcomes: the error of a failed one, else null. */
public final class km1 {
    private km1() {
    }

    public static Throwable a(Object result) {
        return result instanceof jm1 ? ((jm1) result).a : null;
    }
}
