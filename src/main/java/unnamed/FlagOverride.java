/*
 * One flag's name and overriding value as strings. It is written as name=value, and two overrides
 * are equal when both strings match.
 */
package unnamed;

import java.io.Serializable;

/** One flag's overriding value. */
public final class FlagOverride implements Serializable {
    public final String name;
    public final String value;

    public FlagOverride(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public void appendTo(StringBuilder sb) {
        sb.append(name).append('=').append(value);
    }

    @Override
    public boolean equals(Object obj) {
        // A null name or value in this object throws NullPointerException here.
        return obj instanceof FlagOverride && name.equals(((FlagOverride) obj).name) && value.equals(((FlagOverride) obj).value);
    }

    @Override
    public int hashCode() {
        // Combines both strings the same way equals compares them, so equal overrides get equal
        // hashes.
        return name.hashCode() * 31 + value.hashCode();
    }
}
