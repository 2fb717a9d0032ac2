package unnamed;

/** Adapts a loader to another model type; kind 0 for Uri descriptors, 1 for raw streams. */
public final class ModelAdapter implements ResourceLoader {
    public final Object loader;
    public final int kind;

    public ModelAdapter(Object loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }
}
