package unnamed;

import java.util.Collection;

/** Collection size helpers. */
public final class vp {
    private vp() {
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int I(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
