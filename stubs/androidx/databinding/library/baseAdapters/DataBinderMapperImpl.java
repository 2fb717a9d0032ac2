// Stand-in for the data-binding base adapters library's mapper (not served): a module with no layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import unnamed.BindingMapper;
import unnamed.ViewBindingBase;

public class DataBinderMapperImpl extends BindingMapper {
    @Override
    public ViewBindingBase getBinding(View view, int layoutId) {
        return null;
    }

    @Override
    public ViewBindingBase getBindingForViews(View[] views, int layoutId) {
        return null;
    }
}
