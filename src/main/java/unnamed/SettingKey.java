package unnamed;

/** Names a setting and the value it has until one is stored. */
public final class SettingKey {
    public final String name;
    public final Object defaultValue;

    public SettingKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
