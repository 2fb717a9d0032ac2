package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stored settings of the ad SDK; a key with no stored value reads as its default, or false. */
public final class Settings {
    public static final Settings INSTANCE = new Settings();
    public static final SdkContext sdk = new SdkContext(INSTANCE);
    public final Store values = new Store();
    public final Store store = values;

    public static final class Store {
        private final Map<Object, Object> stored = new ConcurrentHashMap<>();

        public Object get(Object key) {
            Object value = stored.get(key);
            if (value != null) {
                return value;
            }
            return key instanceof LongKey ? ((LongKey) key).defaultValue : Boolean.FALSE;
        }
    }
}
