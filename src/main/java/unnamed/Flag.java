/*
 * Pairs a flag name with a default value. ofBoolean and ofLong box the default, so it is a Boolean
 * or a Long.
 */
package unnamed;

/** A named flag with its default value. */
public final class Flag {
    /**
     * Defaults to Boolean.TRUE.
     */
    public static final Flag DEVICE_IDLE = new Flag("device_idle", Boolean.TRUE);
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static Flag ofBoolean(String name, boolean defaultValue) {
        return new Flag(name, defaultValue);
    }

    public static Flag ofLong(String name, long defaultValue) {
        return new Flag(name, defaultValue);
    }
}
