// Stand-in for a Google Mobile Ads flag (not served): a name and its default value.
package unnamed;

public final class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return FlagRegistry.INSTANCE.reader.read(this);
    }
}
