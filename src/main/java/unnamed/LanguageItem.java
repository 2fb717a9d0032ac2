package unnamed;

/** A selectable language: its display name string and its saved code ("en", "zh-TW"...). */
public final class LanguageItem {
    public final int nameRes;
    public final String code;

    public LanguageItem(int nameRes, String code) {
        this.nameRes = nameRes;
        this.code = code;
    }
}
