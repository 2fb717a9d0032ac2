/*
 * Decodes the protocol buffer wire format from an InputStream. position counts the bytes consumed
 * so far, and limit is the offset that reading may not pass. The stream is wrapped in a
 * PushbackInputStream so isAtEnd can peek one byte and put it back without moving position. Nested
 * messages narrow the window with pushLimit and restore it by passing the returned old limit to
 * popLimit, so those calls must pair in stack order. Reads go through readRawByte or readRawInto,
 * and both turn an early end of stream into InvalidBufferException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/** Reads the wire format from a stream; limits and positions count bytes from the start. */
public class StreamCodedReader extends CodedInputReader {
    /**
     * Shared message for running past the limit or past the end of the stream.
     */
    private static final String TRUNCATED = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.";
    private final PushbackInputStream input;
    private int position;
    /**
     * Integer.MAX_VALUE means no limit, which getBytesUntilLimit reports as -1.
     */
    private int limit = Integer.MAX_VALUE;
    private int lastTag;

    public StreamCodedReader(InputStream input) {
        this.input = new PushbackInputStream(input);
    }

    /**
     * The limit is checked before reading, so the byte at the limit is never consumed. position
     * advances only after a byte has actually arrived.
     */
    private int readRawByte() throws IOException {
        if (position >= limit) {
            throw new InvalidBufferException(TRUNCATED);
        }
        int b = input.read();
        if (b < 0) {
            throw new InvalidBufferException(TRUNCATED);
        }
        position++;
        return b;
    }

    @Override public float readFloat() throws IOException { return Float.intBitsToFloat(readRawLittleEndian32()); }
    @Override public double readDoubleValue() throws IOException { return Double.longBitsToDouble(readRawLittleEndian64()); }
    @Override public long readInt64() throws IOException { return readRawVarint64(); }
    @Override public long readUInt64() throws IOException { return readRawVarint64(); }
    @Override public int readInt32() throws IOException { return readRawVarint32(); }
    @Override public int readUInt32() throws IOException { return readRawVarint32(); }
    @Override public int readEnum() throws IOException { return readRawVarint32(); }
    @Override public long readFixed64() throws IOException { return readRawLittleEndian64(); }
    @Override public long readSFixed64() throws IOException { return readRawLittleEndian64(); }
    @Override public int readFixed32() throws IOException { return readRawLittleEndian32(); }
    @Override public int readSFixed32() throws IOException { return readRawLittleEndian32(); }
    @Override public boolean readBool() throws IOException { return readRawVarint64() != 0; }
    @Override public boolean readBoolValue() throws IOException { return readRawVarint64() != 0; }

    @Override
    public int readSInt32() throws IOException {
        int n = readRawVarint32();
        // ZigZag decoding, where the low bit carries the sign: 3 gives 1 ^ -1 = -2, and 4 gives 2
        // ^ 0 = 2.
        return (n >>> 1) ^ -(n & 1);
    }

    @Override
    public long readSInt64() throws IOException {
        long n = readRawVarint64();
        return (n >>> 1) ^ -(n & 1);
    }

    @Override
    public String readString() throws IOException {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    @Override
    public String readStringRequireUtf8() throws IOException {
        try {
            CharBuffer chars = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(readByteArray()));
            return chars.toString();
        } catch (CharacterCodingException e) {
            throw new InvalidBufferException("Protocol message had invalid UTF-8.");
        }
    }

    @Override public ByteString readBytes() throws IOException { return new LiteralByteString(readByteArray()); }
    @Override public ByteBuffer readByteBuffer() throws IOException { return ByteBuffer.wrap(readByteArray()); }
    @Override public byte[] readByteArray() throws IOException { return readRawBytesChunk(readRawVarint32()); }
    /**
     * Keeps the low 32 bits of the 64-bit varint, so a negative int32 written in ten bytes still
     * comes back as the same negative int.
     */
    @Override public int readRawVarint32() throws IOException { return (int) readRawVarint64(); }

    @Override
    public long readRawVarint64() throws IOException {
        long result = 0;
        // Each byte carries seven payload bits, lowest group first, and a clear high bit ends the
        // value. For example, bytes 0xAC 0x02 give 44 | (2 << 7) = 300. Shifts 0 through 63 allow
        // ten bytes; a varint still unterminated after that is rejected.
        for (int shift = 0; shift < 64; shift += 7) {
            int b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidBufferException("CodedInputStream encountered a malformed varint.");
    }

    @Override
    public int readRawLittleEndian32() throws IOException {
        return (int) readLittleEndian(4);
    }

    @Override
    public long readRawLittleEndian64() throws IOException {
        return readLittleEndian(8);
    }

    private long readLittleEndian(int size) throws IOException {
        long result = 0;
        // Bytes are assembled lowest first. For size 4, the caller's cast to int keeps exactly
        // those 32 bits.
        for (int i = 0; i < size; i++) {
            result |= (long) readRawByte() << (8 * i);
        }
        return result;
    }

    @Override public int getLastTag() { return lastTag; }
    /**
     * The wire type is the low three bits of the tag, and the field number is the rest.
     */
    @Override public int getTagWireType() { return lastTag & 7; }
    @Override public long readTag() throws IOException { return readTagValue(); }

    @Override
    public int readTagValue() throws IOException {
        // At the limit or at end of stream, 0 is stored and returned to mark the end of the
        // message. A real tag whose field number is zero is rejected instead.
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if ((lastTag >>> 3) == 0) {
            throw new InvalidBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    @Override
    public void checkLastTagWas(int tag) throws IOException {
        if (lastTag != tag) {
            throw new InvalidBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public boolean skipField(int tag) throws IOException {
        // Dispatches on wire type: 0 is a varint, 1 is eight bytes, 2 is length-prefixed, 3 starts
        // a group, 4 ends one, and 5 is four bytes. Only an end-group tag returns false, which
        // tells the caller's group loop to stop.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                skipMessage();
                // The group must close with the same field number and wire type 4. For example,
                // start tag 19 (field 2, type 3) expects end tag 20.
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new InvalidBufferException("Protocol message tag had invalid wire type.");
        }
    }

    @Override
    public int pushLimit(int byteLimit) {
        // Negative sizes and windows reaching past the current limit are passed to
        // ProtoErrors.fail.
        if (byteLimit < 0) {
            ProtoErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // The limit is absolute. For example, at position 10 a 5-byte message sets the limit to
        // 15.
        int newLimit = position + byteLimit;
        int oldLimit = limit;
        if (newLimit > oldLimit) {
            ProtoErrors.fail(TRUNCATED);
        }
        limit = newLimit;
        return oldLimit;
    }

    @Override public int setSizeLimit(int sizeLimit) { return pushLimit(sizeLimit); }
    @Override public void popLimit(int oldLimit) { limit = oldLimit; }
    @Override public void resetLimit(int newLimit) { limit = newLimit; }
    @Override public int getBytesUntilLimit() { return limit == Integer.MAX_VALUE ? -1 : limit - position; }
    @Override public int getBytesRead() { return position; }
    @Override public int getPosition() { return position; }

    @Override
    public boolean isAtEnd() throws IOException {
        // Peeks one byte and unreads it, so the check consumes nothing and position stays put.
        if (position == limit) {
            return true;
        }
        int b = input.read();
        if (b < 0) {
            return true;
        }
        input.unread(b);
        return false;
    }

    @Override
    public byte[] readRawBytesChunk(int size) throws IOException {
        if (size < 0) {
            throw new InvalidBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // A size larger than the bytes left before the limit is rejected before the array is
        // allocated.
        if (size > limit - position) {
            throw new InvalidBufferException(TRUNCATED);
        }
        byte[] bytes = new byte[size];
        readRawInto(bytes, 0, size);
        return bytes;
    }

    @Override
    public int readRawInto(byte[] bytes, int offset, int size) throws IOException {
        int done = 0;
        // InputStream.read may return fewer bytes than asked for, so this loops until the range is
        // full. position is then advanced once, by the whole size.
        while (done < size) {
            int n = input.read(bytes, offset + done, size - done);
            if (n < 0) {
                throw new InvalidBufferException(TRUNCATED);
            }
            done += n;
        }
        position += size;
        return size;
    }

    @Override
    public void skipRawBytes(int size) throws IOException {
        // Skipped bytes are read into a discarded array, so skipping is subject to the same size
        // and limit checks as reading.
        readRawBytesChunk(size);
    }

    /**
     * No extensions are supported: the current extension is always null and the registry is empty.
     */
    @Override public ExtensionEntry currentExtension() { return null; }
    @Override public ExtensionEntry[] getExtensionRegistry() { return new ExtensionEntry[0]; }
}
