package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/** Data-binding base under its short name: d maps views, e requests a rebind, a and b execute and test. */
public abstract class AbstractDataBinding extends ViewBindingBase {
    protected AbstractDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewBindingBase.mapViews(root, numBindings, viewsWithIds);
    }

    public final void postRebind() {
        requestRebind();
    }

    public abstract void executeBindingsImpl();

    public abstract boolean hasPendingBindingsImpl();

    @Override
    protected final void executeBindings() {
        executeBindingsImpl();
    }

    @Override
    public final boolean hasPendingBindings() {
        return hasPendingBindingsImpl();
    }
}
