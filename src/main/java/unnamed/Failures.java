package unnamed;

/** Fails with an error code as the message. */
public final class Failures {
    private Failures() {
    }

    public static void fail(String code) {
        throw new IllegalStateException(code);
    }
}
