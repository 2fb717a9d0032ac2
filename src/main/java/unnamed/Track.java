package unnamed;

/** A decoder track. */
public interface Track {
}
