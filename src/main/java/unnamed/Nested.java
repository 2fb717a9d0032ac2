package unnamed;

/** A nested message with no fields of its own. */
public final class Nested extends LiteMessageBase {
    @Override
    public Object dynamicMethod(int method, LiteMessageBase argument) {
        return Enums.ordinal(method) == 3 ? new Nested() : null;
    }
}
