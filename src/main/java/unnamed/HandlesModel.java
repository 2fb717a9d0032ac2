package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model that keeps saved-state handles by key. */
public final class HandlesModel extends ViewModel {
}
