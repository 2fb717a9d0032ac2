package unnamed;

/** A single separator character. */
public final class Separator {
    public final char value;

    public Separator(char value) {
        this.value = value;
    }
}
