/*
 * Holds the standard Base64 alphabet as UTF-8 bytes in ALPHABET, index 0 to 63 giving each
 * character.
 */
package unnamed;

public abstract class Base64Codec {

    public static final byte[] ALPHABET = RoutingRulesLoader.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;

    static {
        RoutingRulesLoader.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
