package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/** The view model that keeps saved-state handles by key. */
public final class HandlesModel extends ViewModel {
}
