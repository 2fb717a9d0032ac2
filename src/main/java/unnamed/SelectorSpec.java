package unnamed;

/** A codec selector of the given kind. */
public final class SelectorSpec {
    public final int kind;

    public SelectorSpec(int kind) {
        this.kind = kind;
    }
}
