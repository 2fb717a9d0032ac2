package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/** Inflates layouts and finds their binding classes through the app's mapper. */
public final class BindingInflater {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    public static ViewBindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        int startChildren = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            return bindToAddedViews(parent, startChildren, layoutId);
        }
        return mapper.getBinding(view, layoutId);
    }

    /** Binds the children of parent from index start on, the views one inflation added. */
    public static ViewBindingBase bindToAddedViews(ViewGroup parent, int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return mapper.getBinding(parent.getChildAt(start), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(start + i);
        }
        return mapper.getBindingForViews(views, layoutId);
    }
}
