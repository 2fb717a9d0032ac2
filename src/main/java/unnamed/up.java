package unnamed;

import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class up {
    private up() {
    }

    public static <T> List<T> E(T[] items) {
        return Arrays.asList(items);
    }
}
