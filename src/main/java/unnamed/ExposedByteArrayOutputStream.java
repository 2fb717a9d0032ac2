package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * This works like a normal ByteArrayOutputStream, except that its internal byte
 * array can be exposed.
 */
public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream(final int size) {
        super(size);
    }

    /**
     * Returns the internal buffer of bytes. It is not a copy.
     *
     * @return the internal buffer of bytes
     */
    public final byte[] getBuffer() {
        return this.buf;
    }
}
