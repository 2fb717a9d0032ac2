package unnamed;

/** Flags of one decode call. */
public interface DecodeFlags {
}
