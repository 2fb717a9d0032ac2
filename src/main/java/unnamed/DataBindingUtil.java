package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Finds the binding of inflated layouts through the app's mapper.
 */
public final class DataBindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /** The binding of the children that parent gained from index startChildren on. */
    public static ViewBindingBase bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return mapper.getBinding(parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] views = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            views[i] = parent.getChildAt(i + startChildren);
        }
        return mapper.getBindingForViews(views, layoutId);
    }

    public static ViewBindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return useChildren ? bindToAddedViews(parent, startChildren, layoutId) : mapper.getBinding(view, layoutId);
    }
}
