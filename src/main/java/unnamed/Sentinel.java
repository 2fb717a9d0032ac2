/*
 * A named marker whose string form wraps its name in angle brackets, so a name of "end" prints as
 * "<end>".
 */
package unnamed;

/** A named marker value. */
public final class Sentinel {
    public final String name;

    public Sentinel(int kind, String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
