package unnamed;

import java.util.function.IntPredicate;

public final class EnumVerifiers {
    private EnumVerifiers() {
    }

    /** Accepts any known (non-negative) enum number. */
    public static final IntPredicate typeVerifier = number -> number >= 0;
}
