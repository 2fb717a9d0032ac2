package unnamed;

import java.io.ByteArrayInputStream;

/** Reads the wire format from a byte array. */
public class ArrayCodedReader extends StreamCodedReader {
    public ArrayCodedReader(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public ArrayCodedReader(byte[] buffer, int offset, int length) {
        super(new ByteArrayInputStream(buffer, offset, length));
        this.buffer = buffer;
    }
}
