/*
 * Forwards to CollectionSizes.sizeOrDefault with the same iterable and default value.
 */
package unnamed;

public final class IterableHelper {
    private IterableHelper() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionSizes.sizeOrDefault(iterable, defaultSize);
    }
}
