package unnamed;

/** Marks a read-only-typed iterable that may still be changed. */
public interface MutableIterableMarker {
}
