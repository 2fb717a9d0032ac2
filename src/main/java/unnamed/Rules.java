/*
 * Holds one shared Rule instance, DEFAULT, created once when the class loads.
 */
package unnamed;

public final class Rules {
    public static final Rule DEFAULT = new Rule();
}
