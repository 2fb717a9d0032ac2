package unnamed;

/** Describes a schema. */
public interface SchemaDescriptor {
}
