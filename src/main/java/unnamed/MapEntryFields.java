/*
 * Holds the two field descriptors an encoder needs for a map entry. The private constructor keeps
 * the class from being instantiated.
 */
package unnamed;

import java.util.Collections;

public final class MapEntryFields {
    private MapEntryFields() {
    }

    /** Map entry key and value fields (tags 1 and 2). */
    public static final FieldDescriptor KEY = new FieldDescriptor("key", Collections.singletonMap(ProtobufField.class, new ProtobufAnnotation(1)));
    public static final FieldDescriptor VALUE = new FieldDescriptor("value", Collections.singletonMap(ProtobufField.class, new ProtobufAnnotation(2)));
}
