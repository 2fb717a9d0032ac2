/*
 * Base that stores one message definition, fixed when a subclass is constructed.
 */
package unnamed;

/** Holds a message definition. */
public abstract class MessageHolder {
    public final MessageDefinition message;

    protected MessageHolder(MessageDefinition message) {
        this.message = message;
    }
}
