package unnamed;

/** A reference slot that holds at most one value, set after it is made. */
public final class SlotRef {
    public final int kind;
    public Object value;

    public SlotRef(int kind, byte unused) {
        this.kind = kind;
    }
}
