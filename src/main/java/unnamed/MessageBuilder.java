package unnamed;

/** Builds a message, starting from a fresh mutable instance of the default's type. */
public class MessageBuilder {
    public final LiteMessageBase defaultInstance;
    public LiteMessageBase instance;

    public MessageBuilder(LiteMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessageBase) defaultInstance.dynamicMethod(4, null);
    }
}
