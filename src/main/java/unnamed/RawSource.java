package unnamed;

/** A raw model that loads as a stream. */
public interface RawSource {
}
