package unnamed;

/** A generated lite message that answers its methods by number alone. */
public abstract class LiteMessage extends vr5 {
    public static void registerDefault(Class<?> type, LiteMessage defaultInstance) {
        vr5.t(type, defaultInstance);
    }

    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        vr5.t(type, defaultInstance);
    }

    @Override
    public Object v(int method, vr5 argument) {
        return dispatch(method);
    }

    public Object dispatch(int method) {
        return dynamicMethod(method);
    }

    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException();
    }
}
