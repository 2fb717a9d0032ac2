package unnamed;

import java.util.Collections;

public final class yf1 {
    private yf1() {
    }

    /** Map entry key and value fields (tags 1 and 2). */
    public static final FieldDescriptor g = new FieldDescriptor("key", Collections.singletonMap(ProtobufField.class, new ProtobufAnnotation(1)));
    public static final FieldDescriptor h = new FieldDescriptor("value", Collections.singletonMap(ProtobufField.class, new ProtobufAnnotation(2)));
}
