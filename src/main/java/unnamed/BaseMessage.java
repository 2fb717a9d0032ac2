package unnamed;

/** A message that wraps a generated one. */
public abstract class BaseMessage {
    public final GeneratedMessage delegate;

    protected BaseMessage(GeneratedMessage delegate) {
        this.delegate = delegate;
    }
}
