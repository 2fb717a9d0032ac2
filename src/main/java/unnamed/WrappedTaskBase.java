/*
 * Passes the message unchanged to MessageHolder and adds no behavior.
 */
package unnamed;

public final class WrappedTaskBase extends MessageHolder {
    public WrappedTaskBase(MessageDefinition message) {
        super(message);
    }
}
