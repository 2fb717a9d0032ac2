/*
 * Message base whose two-argument dynamicMethod ignores its argument and goes through dispatch to
 * the one-argument form. That form throws UnsupportedOperationException unless a subclass
 * overrides it. Both register methods store the default instance in the base registry.
 */
package unnamed;

/** A generated lite message that answers its methods by number alone. */
public abstract class LiteMessage extends LiteMessageBase {
    public static void registerDefault(Class<?> type, LiteMessage defaultInstance) {
        LiteMessageBase.registerDefaultInstance(type, defaultInstance);
    }

    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        LiteMessageBase.registerDefaultInstance(type, defaultInstance);
    }

    @Override
    public Object dynamicMethod(int method, LiteMessageBase argument) {
        return dispatch(method);
    }

    public Object dispatch(int method) {
        return dynamicMethod(method);
    }

    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException();
    }
}
