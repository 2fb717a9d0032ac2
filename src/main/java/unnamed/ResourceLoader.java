package unnamed;

/** Loads a resource from a model. */
public interface ResourceLoader {
}
