package unnamed;

import java.util.Set;
import java.util.WeakHashMap;
import java.util.Collections;

/** Views whose tree observers the ad SDK has attached to. */
public final class ObserverRegistry {
    public final Set<Object> attached = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
}
