package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Finds the binding class for an inflated layout; one mapper per module.
 */
public abstract class BindingMapper {
    public abstract ViewBindingBase getBinding(View view, int layoutId);

    public abstract ViewBindingBase getBindingForViews(View[] views, int layoutId);

    /** Mappers of the modules this one builds on. */
    public List getDependencies() {
        return Collections.emptyList();
    }
}
