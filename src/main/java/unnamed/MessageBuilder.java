package unnamed;

/** Builds a message, starting from a fresh mutable instance of the default's type. */
public class MessageBuilder {
    public final vr5 defaultInstance;
    public vr5 instance;

    public MessageBuilder(vr5 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (vr5) defaultInstance.v(4, null);
    }
}
