package unnamed;

/** A named, versioned service feature. */
public final class Feature {
    public Feature(String name, long version) {
    }
}
