/*
 * Singleton with two static aliases for one private instance; it prints as kotlin.Unit.
 */
package unnamed;

/** The single "no value" result. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit VALUE = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
