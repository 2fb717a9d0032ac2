/*
 * Maps a pair of model and data classes to a loader, keyed by the two class names joined with
 * "->".
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loaders keyed by the model and data classes they convert between. */
public final class Registry {
    /**
     * ConcurrentHashMap lets registration and lookup run on different threads.
     */
    private final Map<String, Object> loaders = new ConcurrentHashMap<>();

    public void register(Class model, Class data, Object loader) {
        // Registering the same pair again replaces the earlier loader.
        loaders.put(model.getName() + "->" + data.getName(), loader);
    }

    public <T> T lookup(Class model, Class data) {
        Object loader = loaders.get(model.getName() + "->" + data.getName());
        if (loader == null) {
            throw new IllegalStateException("No loader for " + model.getName() + " to " + data.getName());
        }
        // An unchecked cast: a wrong T surfaces as a ClassCastException where the caller uses the
        // result.
        return (T) loader;
    }
}
