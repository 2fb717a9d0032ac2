/*
 * A generated lite protobuf message with one list field. The static initializer registers its
 * default instance by class so the runtime can find it.
 */
package unnamed;

public final class ExtraMessage extends LiteMessageBase {
    private static final ExtraMessage DEFAULT_INSTANCE;
    private FieldList fields_;
    public ExtraMessage() {
        this.fields_ = EmptyFields.EMPTY;
    }

    static {
        ExtraMessage extraMessage = new ExtraMessage();
        DEFAULT_INSTANCE = extraMessage;
        LiteMessageBase.registerDefaultInstance(ExtraMessage.class, extraMessage);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase instance) {
        // Ordinal 2 returns schema info that gives Nested as the list's element type, 3 returns a
        // new empty message and 4 a builder over the default instance; any other request returns
        // null.
        switch (Enums.ordinal(method)) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Nested.class});
            case 3:
                return new ExtraMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

}
