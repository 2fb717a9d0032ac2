package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** Gets view models from a store by key, making them with the factory; hands on to androidx. */
public final class ModelProvider {
    public final ViewModelProvider provider;
    public final ExtrasBundle extras;

    public ModelProvider(ViewModelStore store, ViewModelProvider.Factory factory, ExtrasBundle extras) {
        this.provider = new ViewModelProvider(store, factory);
        this.extras = extras;
    }

    public final ViewModel get(Class type, String key) {
        return provider.get(key, type);
    }
}
