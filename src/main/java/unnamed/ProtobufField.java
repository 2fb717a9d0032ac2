package unnamed;

/** Marks a field's protobuf tag. */
public @interface ProtobufField {
    int tag();
}
