package unnamed;

/** Defines a message. */
public interface MessageDefinition {
}
