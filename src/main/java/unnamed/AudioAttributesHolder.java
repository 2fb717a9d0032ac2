package unnamed;

/** The audio attributes a sink plays with. */
public final class AudioAttributesHolder {
}
