/*
 * Abstract reader for protocol-buffer wire data. Subclasses decode values, tags and limits, while
 * this class picks the subclass and skips unneeded content. newInstance returns an
 * ArrayCodedReader for an array or a null stream, and a StreamCodedReader for a stream.
 * skipMessage and skipGroup read tags and skip fields until end of input or a field that skipField
 * declines. They count nesting in recursionDepth on top of recursionBase, so deep input fails at a
 * combined depth of 100.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class CodedInputReader {
    public Object buffer;
    public int recursionDepth;
    public int recursionBase;

    /**
     * A null stream is read as an empty array with a limit of 0 bytes.
     */
    public static CodedInputReader newInstance(InputStream inputStream) {
        if (inputStream == null) {
            byte[] emptyBuffer = ByteArrays.EMPTY;
            int offs = 0;
            ArrayCodedReader reader = new ArrayCodedReader(emptyBuffer);
            try {
                // Makes the catch clause below legal even if pushLimit declares no exception.
                if (false) {
                    throw (InvalidBufferException) null;
                }
                reader.pushLimit(offs);
                return reader;
            } catch (InvalidBufferException we) {
                throw new IllegalArgumentException(we);
            }
        }
        return new StreamCodedReader(inputStream);
    }

    /**
     * The size limit is set to the slice length len.
     */
    public static ArrayCodedReader newInstance(byte[] buf, int off, int len) {
        ArrayCodedReader decoder = new ArrayCodedReader(buf, off, len);
        try {
            // Makes the catch clause below legal even if setSizeLimit declares no exception.
            if (false) {
                throw (InvalidBufferException) null;
            }
            decoder.setSizeLimit(len);
            return decoder;
        } catch (InvalidBufferException we) {
            throw new IllegalArgumentException(we);
        }
    }

    public void checkRecursionDepth() {
        // With recursionBase 0, depths 0 to 99 pass and a skip entered at depth 100 throws; a
        // larger recursionBase lowers the depth left by the same amount.
        if (recursionBase + recursionDepth >= 100) {
            ProtoErrors.throwRecursionLimit("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
    }

    public void checkRecursionDepthStrict() {
        // Same test as checkRecursionDepth, reported through throwRecursionLimitStrict instead.
        if (recursionBase + recursionDepth >= 100) {
            ProtoErrors.throwRecursionLimitStrict("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
    }

    /**
     * Skips fields until the end of input or a field that cannot be skipped.
     */
    public void skipMessage() throws IOException {
        boolean skipped;
        do {
            // A tag of 0 means end of input, so an empty message returns at once.
            int tag = readTagValue();
            if (tag == 0) {
                return;
            }
            checkRecursionDepth();
            // The counter rises around each skipField, so skips nested inside it are checked
            // against the same limit.
            recursionDepth++;
            skipped = skipField(tag);
            recursionDepth--;
        } while (skipped);
    }

    /**
     * Same loop as skipMessage, but each step is checked with checkRecursionDepthStrict.
     */
    public void skipGroup() throws IOException {
        boolean skipped;
        do {
            int tag = readTagValue();
            if (tag == 0) {
                return;
            }
            checkRecursionDepthStrict();
            recursionDepth++;
            skipped = skipField(tag);
            recursionDepth--;
        } while (skipped);
    }

    public abstract float readFloat() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract long readUInt64() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract boolean readBool() throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract ByteString readBytes() throws IOException;

    public abstract java.nio.ByteBuffer readByteBuffer() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract byte[] readByteArray() throws IOException;

    public abstract int readEnum() throws IOException;

    public abstract int readSFixed32() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract int readRawVarint32() throws IOException;

    public abstract long readSInt64() throws IOException;

    public abstract int readRawLittleEndian32() throws IOException;

    public abstract long readRawVarint64() throws IOException;

    public abstract long readRawLittleEndian64() throws IOException;

    public abstract int getLastTag() throws IOException;

    public abstract int getTagWireType() throws IOException;

    public abstract long readTag() throws IOException;

    public abstract int pushLimit(int limit);

    public abstract ExtensionEntry currentExtension();

    public abstract ExtensionEntry[] getExtensionRegistry();

    public abstract void checkLastTagWas(int tag) throws IOException;

    public abstract int getBytesUntilLimit();

    public abstract int setSizeLimit(int limit);

    public abstract void popLimit(int oldLimit);

    public abstract boolean isAtEnd() throws IOException;

    public abstract int getBytesRead();

    public abstract boolean readBoolValue() throws IOException;

    public abstract int getPosition();

    public abstract byte[] readRawBytesChunk(int size) throws IOException;

    public abstract int readRawInto(byte[] bytes, int offset, int size) throws IOException;

    public abstract void skipRawBytes(int size) throws IOException;

    /**
     * The skip loops above treat a returned 0 as end of input.
     */
    public abstract int readTagValue() throws IOException;

    public abstract void resetLimit(int limit);

    /**
     * The skip loops continue while this returns true and stop on false.
     */
    public abstract boolean skipField(int tag) throws IOException;

    public abstract double readDoubleValue() throws IOException;
}
