package unnamed;

/** A message that wraps a generated one. */
public abstract class BaseMessage {
    protected BaseMessage(GeneratedMessage delegate) {
    }
}
