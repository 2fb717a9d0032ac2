/*
 * Builds a ResourceLoader from the given Registry.
 */
package unnamed;

public interface ResourceFactory {
    ResourceLoader createFactory(Registry registry);
}
