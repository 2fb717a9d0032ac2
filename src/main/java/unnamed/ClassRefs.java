/*
 * Wraps a Class object, made only through of, and reports its simple name, so String.class gives
 * "String".
 */
package unnamed;

/** A class reference that names itself. */
public final class ClassRefs {
    private final Class<?> type;

    private ClassRefs(Class<?> type) {
        this.type = type;
    }

    public static ClassRefs of(Class<?> type) {
        return new ClassRefs(type);
    }

    public String simpleName() {
        return type.getSimpleName();
    }
}
