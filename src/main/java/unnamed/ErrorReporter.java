package unnamed;

import java.util.NoSuchElementException;

/**
 * Throws the error a failed check stands for. An instance (kinds 6 and 7) is the step after a
 * remote-config defaults or fetch task, which completes with no value.
 */
public final class ErrorReporter implements SuccessStep {
    public ErrorReporter(int kind) {
    }

    @Override
    public final PendingTask thenOnSuccess(Object result) {
        return TaskUtils.forResult(null);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportFailure(String message) {
        throw new NullPointerException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportNoSuchElement() {
        throw new NoSuchElementException();
    }
}
