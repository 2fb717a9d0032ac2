package unnamed;

import java.util.LinkedHashSet;

public final class DefaultKeySets {
    private DefaultKeySets() {
    }

    /** The empty key set, which stands for every key. */
    public static final LinkedHashSet ALL = new LinkedHashSet();
}
