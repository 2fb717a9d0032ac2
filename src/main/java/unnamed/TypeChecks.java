/*
 * Throws a ClassCastException naming the value's runtime class, or "null", and the target type.
 */
package unnamed;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static void throwCastException(Object value, String typeName) {
        throw new ClassCastException((value == null ? "null" : value.getClass().getName()) + " cannot be cast to " + typeName);
    }
}
