/*
 * Looks up an ad format by its constant name, ignoring case, so "banner" gives BANNER; a null or
 * unmatched name gives null.
 */
package unnamed;

/** Ad formats a signal adapter is made for. */
public enum CodecType {
    UNKNOWN, BANNER, INTERSTITIAL, NATIVE, APP_OPEN, REWARDED, REWARDED_INTERSTITIAL;

    public static CodecType fromValue(String format) {
        if (format == null) {
            return null;
        }
        for (CodecType type : values()) {
            if (type.name().equalsIgnoreCase(format)) {
                return type;
            }
        }
        return null;
    }
}
