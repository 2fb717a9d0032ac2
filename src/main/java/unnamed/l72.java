package unnamed;

import java.util.WeakHashMap;

/** Views whose accessibility state this app changed. */
public final class l72 {
    public static final WeakHashMap a = new WeakHashMap();

    private l72() {
    }
}
