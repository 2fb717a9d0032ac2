package unnamed;

import java.util.Objects;

public final class ProvidesPreconditions {
    /** Fails when a provided value is null. */
    public static void checkNotNullFromProvides(Object value) {
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
