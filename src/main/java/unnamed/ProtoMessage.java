/*
 * Message type whose dispatch answers the base class's numbered requests, serving a single default
 * instance that the static block registers under ProtoMessage.class.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private Object zze;
    private int zzd = 0;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefault(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // After subtracting 1: 0 returns byte 1, 2 returns message info, 3 a new instance, 4 a
        // builder and 5 the default; any other value throws NullPointerException through throw
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {
                        "", "", NestedMessage.class, NestedEntryMessage.class
                });
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
