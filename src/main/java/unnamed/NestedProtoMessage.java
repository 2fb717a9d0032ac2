/*
 * Lite protobuf message with two nested message fields and two int fields, answering the runtime's
 * reflective requests through dynamicMethod.
 */
package unnamed;

public final class NestedProtoMessage extends LiteMessage {
    private static final NestedProtoMessage zzb = new NestedProtoMessage();
    private int zzd;
    private PathInfoMessage zze;
    private SessionInfoMessage zzf;
    private int zzg;

    static {
        // Registers the shared default instance by class; zzb is already built because static
        // initializers run in textual order.
        LiteMessage.registerDefaultInstance(NestedProtoMessage.class, zzb);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request code is shifted by one: 1 returns the byte 1, 3 the field-layout info, 4 a
        // new instance, 5 a builder and 6 the default instance; any other code throws
        // NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(zzb,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                EnumVerifiers.typeVerifier,
                                ""
                        });
            case 3:
                return new NestedProtoMessage();
            case 4:
                return new MessageBuilder(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
