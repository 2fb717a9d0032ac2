package unnamed;

import java.util.WeakHashMap;

/** Views with an insets callback installed, each with its callback; views drop out when collected. */
public final class ViewStateRegistry {
    public static final WeakHashMap states = new WeakHashMap();

    private ViewStateRegistry() {
    }
}
