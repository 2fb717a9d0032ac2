package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the generated lite messages; v answers the numbered (1-based) message methods. */
public abstract class vr5 {
    private static final Map<Class<?>, vr5> defaults = new ConcurrentHashMap<>();

    public abstract Object v(int method, vr5 argument);

    /** Registers the default instance of a message class. */
    public static void t(Class<?> type, vr5 defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    /** Creates a builder for this message. */
    public final MessageBuilder p() {
        return (MessageBuilder) v(5, null);
    }
}
