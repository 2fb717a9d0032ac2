package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Flag values of the ad SDK; an unset flag reads as its default. */
public final class AdsConfig {
    public static final AdsConfig INSTANCE = new AdsConfig();
    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        public Object get(Flag flag) {
            Object value = values.get(flag.name);
            return value != null ? value : flag.defaultValue;
        }
    }
}
