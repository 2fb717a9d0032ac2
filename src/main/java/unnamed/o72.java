package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/** Data-binding base under its short name: d maps views, e requests a rebind, a and b execute and test. */
public abstract class o72 extends ViewBindingBase {
    protected o72(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] d(View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewBindingBase.mapViews(root, numBindings, viewsWithIds);
    }

    public final void e() {
        requestRebind();
    }

    public abstract void a();

    public abstract boolean b();

    @Override
    protected final void executeBindings() {
        a();
    }

    @Override
    public final boolean hasPendingBindings() {
        return b();
    }
}
