package unnamed;

import java.util.Objects;

public final class zh1 {
    /** Fails when a provided value is null. */
    public static void r(Object value) {
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
