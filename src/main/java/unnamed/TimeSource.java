package unnamed;

/** Time source marker handed to the built objects. */
public interface TimeSource {
}
