/*
 * Holds one shared constant, a default capacity of 16.
 */
package unnamed;

/** Default limits. */
public final class Limits {
    public static final int DEFAULT_CAPACITY = 16;

    private Limits() {
    }
}
