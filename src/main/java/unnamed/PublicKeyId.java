/*
 * Holds a key's raw bytes, copied from the input, with Base64 text conversion and equality by
 * content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Base64;

/** A 32-byte Curve25519 key. */
public final class PublicKeyId {
    public final byte[] bytes;

    public PublicKeyId(byte[] bytes) {
        // Cloning keeps later changes to the caller's array out of this key.
        this.bytes = bytes.clone();
    }

    /**
     * Text that is not valid Base64 makes the decoder throw IllegalArgumentException.
     */
    public static PublicKeyId fromBase64(String text) {
        return new PublicKeyId(Base64.getDecoder().decode(text));
    }

    public String toBase64() {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public String encoded() {
        return toBase64();
    }

    @Override
    public boolean equals(Object other) {
        // Compares contents, so two keys decoded from the same text are equal and share a
        // hashCode.
        return other instanceof PublicKeyId && Arrays.equals(bytes, ((PublicKeyId) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
