/*
 * Single-method interface taking an accessor, a ByteBuffer, a timestamp and flags.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferDecoder {
    void decodeInto(BufferAccessor accessor, ByteBuffer buffer, long timestampUs, DecodeFlags flags);
}
