/*
 * Static helper that returns the given Class unchanged.
 */
package unnamed;

/** Class references. */
public final class TypeRefs {
    public static Class classOf(Class type) {
        return type;
    }
}
