/*
 * Turns an array into a read-only set through Kotlin's setOf.
 */
package unnamed;

import java.util.Set;

public final class ArrayCollections {
    private ArrayCollections() {
    }

    public static <T> Set<T> of(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
