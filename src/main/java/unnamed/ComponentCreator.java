package unnamed;

/** Builds a component from its declared dependencies. */
public interface ComponentCreator {
    Object create(DependencyContainer container);
}
