package unnamed;

/** An input buffer for a decoder. */
public final class DecoderBuffer {
}
