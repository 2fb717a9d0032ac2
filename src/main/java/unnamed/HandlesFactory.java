/*
 * Answers every ViewModelProvider request with a new HandlesModel; a class HandlesModel cannot be
 * cast to makes cast throw ClassCastException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes HandlesModel instances. */
public final class HandlesFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new HandlesModel());
    }
}
