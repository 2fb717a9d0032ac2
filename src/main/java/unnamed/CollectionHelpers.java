/*
 * Wraps one element in an immutable single-element list; a null element is allowed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
