/*
 * Works out a device language once per process from the default locale, and returns the saved
 * preference with that device language as the default.
 */
package unnamed;

import java.util.Locale;

/** The app language: the saved choice, else the device language when the app offers it. */
public final class LanguageManager {
    public static final LanguageManager INSTANCE = new LanguageManager();
    public static final PreferenceDelegate languagePreference = new PreferenceDelegate(AppUtils.context(), "language", "saved_language");
    /**
     * The padding with spaces makes contains match whole codes only; for example, " de " is found,
     * but " e " is not.
     */
    private static final String SUPPORTED = " en de es fr hi it ja ko pt ru th vi ";
    private static final String SYSTEM;

    static {
        Locale locale = Locale.getDefault();
        String code = locale.getLanguage();
        // Chinese is split by country: TW, HK or MO give zh-TW, and any other country gives zh-CN.
        // Languages not in the list become en.
        if ("zh".equals(code)) {
            String country = locale.getCountry();
            code = "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? "zh-TW" : "zh-CN";
        } else if (!SUPPORTED.contains(" " + code + " ")) {
            code = "en";
        }
        SYSTEM = code;
    }

    private LanguageManager() {
    }

    public String getLanguage() {
        return languagePreference.get(SYSTEM);
    }

    public String currentLanguage() {
        return getLanguage();
    }
}
