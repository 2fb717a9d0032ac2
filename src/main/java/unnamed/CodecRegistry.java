package unnamed;

/** Codecs by name. */
public final class CodecRegistry {
}
