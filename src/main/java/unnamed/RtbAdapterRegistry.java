package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Bidding adapters registered by name. */
public final class RtbAdapterRegistry {
    public final ConcurrentHashMap adapters = new ConcurrentHashMap();
}
