package unnamed;

/** Supplies the dependencies a component asks for by type. */
public interface DependencyContainer {
    Object get(Class type);
}
