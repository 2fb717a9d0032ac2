/*
 * Makes a ProtobufField instance at run time that carries the given tag and reports ProtobufField
 * as its type.
 */
package unnamed;

import java.lang.annotation.Annotation;

/** A ProtobufField value made at run time. */
public final class ProtobufAnnotation implements ProtobufField {
    private final int tag;

    public ProtobufAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufField.class;
    }
}
