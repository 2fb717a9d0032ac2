package unnamed;

import androidx.lifecycle.ViewModelStore;

/** Owns a view-model store. */
public interface StoreOwner {
    ViewModelStore getStore();
}
