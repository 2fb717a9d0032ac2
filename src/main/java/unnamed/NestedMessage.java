package unnamed;

/** A nested message with no fields of its own. */
public final class NestedMessage extends vr5 {
    @Override
    public Object v(int method, vr5 argument) {
        return Enums.ordinal(method) == 3 ? new NestedMessage() : null;
    }
}
