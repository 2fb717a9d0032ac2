package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the generated lite messages; v answers the numbered (1-based) message methods. */
public abstract class LiteMessageBase {
    private static final Map<Class<?>, LiteMessageBase> defaults = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, LiteMessageBase argument);

    /** Registers the default instance of a message class. */
    public static void registerDefaultInstance(Class<?> type, LiteMessageBase defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    /** Creates a builder for this message. */
    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(5, null);
    }
}
