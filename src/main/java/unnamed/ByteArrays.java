/*
 * Small byte array helpers: a shared empty array, range copies, zero-filling and joining bytes
 * into text.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/** Byte array helpers. */
public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }

    public static byte[] copyOfRange(byte[] source, int from, int to) {
        return Arrays.copyOfRange(source, from, to);
    }

    public static void wipe(byte[] bytes) {
        // Overwrites every byte with 0 in place; a null array throws.
        Arrays.fill(bytes, (byte) 0);
    }

    /** Joins the bytes with separator; transform formats each byte, else two lower-case hex digits. */
    public static String joinToString(byte[] bytes, CharSequence separator, Object transform, int mask) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                out.append(separator);
            }
            // Without a Function1, each byte becomes hex, so {0x0a, -1} joined with ":" gives
            // "0a:ff", since %x prints a negative byte as its 8-bit value.
            out.append(transform instanceof Function1 ? String.valueOf(((Function1) transform).invoke(bytes[i])) : String.format("%02x", bytes[i]));
        }
        return out.toString();
    }
}
