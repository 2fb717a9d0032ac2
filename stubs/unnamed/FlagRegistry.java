// Stand-in for the Google Mobile Ads flag registry (not served): values the service sent, else defaults.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final FlagRegistry reader = this;
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object read(FlagKey key) {
        Object value = values.get(key.name);
        return value != null ? value : key.defaultValue;
    }
}
