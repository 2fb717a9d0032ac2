package unnamed;

/** Maps the config's format string (open, int, nav, ban, video) to its ad type. */
public final class AdTypeResolver {
    public final AdType fromFormat(String format) {
        switch (format) {
            case "open":
                return AdType.OPEN;
            case "int":
                return AdType.INTERSTITIAL;
            case "nav":
                return AdType.NATIVE;
            case "ban":
                return AdType.BANNER;
            case "video":
                return AdType.REWARD;
            default:
                throw new IllegalArgumentException("Unknown ad format: " + format);
        }
    }
}
