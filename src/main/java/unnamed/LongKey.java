package unnamed;

/** A setting name and the value it has until one is stored. */
public final class LongKey {
    public final String name;
    public final Object defaultValue;

    public LongKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
