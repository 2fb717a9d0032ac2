package unnamed;

public final class SettingsMessage extends vr5 {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int flags_;
    private fr5 firstValue_;
    private fr5 secondValue_;
    private fr5 thirdValue_;

    public SettingsMessage() {
        fr5 byteString = fr5.t;
        this.firstValue_ = byteString;
        this.secondValue_ = byteString;
        this.thirdValue_ = byteString;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        vr5.t(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object v(int method, vr5 instance) {
        switch (Enums.ordinal(method)) {
            case 2:
                return new us5(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

}
