package unnamed;

/** Codec settings, all defaults. */
public final class CodecConfig {
}
