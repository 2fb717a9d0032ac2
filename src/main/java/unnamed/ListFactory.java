/*
 * Wraps one element in Collections.singletonList, which is immutable and accepts a null element.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** One-element lists. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
