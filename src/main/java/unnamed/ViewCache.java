package unnamed;

import java.util.WeakHashMap;

/** The insets listener installed on each view, held weakly. */
public final class ViewCache {
    public static final WeakHashMap entries = new WeakHashMap();
}
