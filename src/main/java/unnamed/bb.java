package unnamed;

import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public final class bb {
    private bb() {
    }

    public static List X(Object[] elements) {
        return Arrays.asList(elements);
    }
}
