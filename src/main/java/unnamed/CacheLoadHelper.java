package unnamed;

/**
 * What a load needs to find its cached data: size, options, priority, signature, the disk cache
 * and the model loaders.
 */
public final class CacheLoadHelper {
    public final int width;
    public final int height;
    public final Object options;
    public final LoadPriority priority;
    public final Hashable signature;
    public final DiskCacheStore.Provider diskCacheProvider;
    public final DataModelLoader.Source loaderSource;
    public final java.util.Set<Class> loadableDataClasses;

    public CacheLoadHelper(int width, int height, Object options, LoadPriority priority, Hashable signature,
            DiskCacheStore.Provider diskCacheProvider, DataModelLoader.Source loaderSource, java.util.Set<Class> loadableDataClasses) {
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.signature = signature;
        this.diskCacheProvider = diskCacheProvider;
        this.loaderSource = loaderSource;
        this.loadableDataClasses = loadableDataClasses;
    }

    /** A path that decodes dataClass, or null when none does. */
    public Object findLoadPath(Class dataClass) {
        for (Class loadable : loadableDataClasses) {
            if (loadable.isAssignableFrom(dataClass)) {
                return loadable;
            }
        }
        return null;
    }
}
