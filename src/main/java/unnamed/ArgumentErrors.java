package unnamed;

/** Throws for an argument outside what the callee accepts. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void invalid(String message) {
        throw new IllegalArgumentException(message);
    }
}
