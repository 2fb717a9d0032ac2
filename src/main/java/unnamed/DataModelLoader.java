package unnamed;

import java.util.List;

/**
 * Turns a model into a fetch of its data.
 */
public interface DataModelLoader {
    LoadRequest buildLoadData(Object model, int width, int height, Object options);

    /** The loaders known for each kind of model. */
    interface Registry {
        List getModelLoaders(Object model);
    }

    interface Source {
        Registry getRegistry();
    }
}
