/*
 * Built from a clone, so later writes to the caller's array are not seen.
 */
package unnamed;

public final class LiteralByteString extends ByteString {
    public LiteralByteString(byte[] bytes) {
        super(bytes.clone());
    }
}
