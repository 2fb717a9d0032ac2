/*
 * Picks the binding for an inflated layout by asking a list of module mappers in order. The
 * constructor registers the app module's mapper, and addMapper walks each mapper's dependencies
 * recursively. Each mapper class is added once, and the set of seen classes keeps the list free of
 * duplicates. Both lookups return the first non-null binding, so mappers added earlier take
 * precedence.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BindingMapper;
import unnamed.ViewBindingBase;

/**
 * The app's mapper: merges the module mappers and asks each in turn.
 */
public class DataBinderMapperImpl extends BindingMapper {
    /**
     * Classes already registered. A mapper is skipped when its class is here, even if it is a
     * different instance.
     */
    private final Set<Class<?>> existingMappers = new HashSet<>();
    /**
     * Because this is a copy-on-write list, a lookup iterates a snapshot and does not fail if
     * addMapper runs at the same time.
     */
    private final List<BindingMapper> mappers = new CopyOnWriteArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new com.briverix.jellyvpn.DataBinderMapperImpl());
    }

    public void addMapper(BindingMapper mapper) {
        // Set.add returns false for a class already seen. That stops the recursion and prevents
        // cycles between dependencies.
        if (existingMappers.add(mapper.getClass())) {
            mappers.add(mapper);
            for (Object dependency : mapper.getDependencies()) {
                addMapper((BindingMapper) dependency);
            }
        }
    }

    @Override
    public ViewBindingBase getBinding(View view, int layoutId) {
        // Mappers are tried in registration order. If none knows the layoutId, the result is null.
        for (BindingMapper mapper : mappers) {
            ViewBindingBase result = mapper.getBinding(view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewBindingBase getBindingForViews(View[] views, int layoutId) {
        for (BindingMapper mapper : mappers) {
            ViewBindingBase result = mapper.getBindingForViews(views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
