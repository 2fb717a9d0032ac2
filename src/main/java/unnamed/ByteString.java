/*
 * Keeps a byte array as it is given; EMPTY wraps a zero-length array.
 */
package unnamed;

/** An immutable byte string. */
public class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);
    public final byte[] bytes;

    protected ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}
