/*
 * A generated lite protobuf message with an int field and three byte-string fields, all three
 * starting as ByteString.EMPTY. The static initializer registers its default instance by class.
 */
package unnamed;

public final class SettingsMessage extends LiteMessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int flags_;
    private ByteString firstValue_;
    private ByteString secondValue_;
    private ByteString thirdValue_;

    public SettingsMessage() {
        // Sharing the single EMPTY instance means an unset field and a field set to empty bytes
        // look the same.
        ByteString byteString = ByteString.EMPTY;
        this.firstValue_ = byteString;
        this.secondValue_ = byteString;
        this.thirdValue_ = byteString;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessageBase.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase instance) {
        // Ordinal 2 supplies the schema with four object entries, 3 a fresh instance and 4 a
        // builder over the default instance; any other request gives null.
        switch (Enums.ordinal(method)) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

}
