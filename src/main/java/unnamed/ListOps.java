package unnamed;

import java.util.Collection;

public final class ListOps {
    private ListOps() {
    }

    /** Appends every element of source to target. */
    public static boolean addAll(Collection target, Iterable source) {
        return kotlin.collections.CollectionsKt.addAll(target, source);
    }
}
