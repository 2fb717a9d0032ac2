/*
 * Holds the one SharedSessionPart, made when this class is first initialised.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final SharedSessionPart INSTANCE = new SharedSessionPart();
}
