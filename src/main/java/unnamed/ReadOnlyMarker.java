package unnamed;

/** Marks a collection or iterator that must not be changed through its mutating methods. */
public interface ReadOnlyMarker {
}
