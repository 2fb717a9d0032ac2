package unnamed;

/** Gives a decoder access to its output buffers. */
public interface BufferAccessor {
}
