package unnamed;

import java.util.WeakHashMap;

/** Views whose accessibility state this app changed. */
public final class AccessibilityChangedViews {
    public static final WeakHashMap views = new WeakHashMap();

    private AccessibilityChangedViews() {
    }
}
