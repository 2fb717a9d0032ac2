/*
 * Supports generated JSON adapters with the Kotlin default-constructor marker class and an error
 * builder for required fields that were read as null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JsonUtil {
    /** The last parameter type of the constructors that fill in defaults. */
    public static final Class<?> CONSTRUCTOR_MARKER = DefaultConstructorMarker.class;

    private JsonUtil() {
    }

    /**
     * Includes the JSON name only when it differs from the property name, then appends the
     * reader's path; for example, property id with JSON name user_id gives "(JSON name 'user_id')
     * was null at $.user_id" after that name was read. The exception is returned, so the caller
     * throws it.
     */
    public static RuntimeException nullField(String propertyName, String jsonName, JsonInput reader) {
        String message = propertyName.equals(jsonName)
                ? "Non-null value '" + propertyName + "' was null at " + reader.path()
                : "Non-null value '" + propertyName + "' (JSON name '" + jsonName + "') was null at " + reader.path();
        return new IllegalStateException(message);
    }
}
