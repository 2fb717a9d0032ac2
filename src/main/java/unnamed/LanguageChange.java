package unnamed;

/** The language the user picked, by its saved code. */
public final class LanguageChange {
    public final String tag;

    public LanguageChange(String tag) {
        this.tag = tag;
    }
}
