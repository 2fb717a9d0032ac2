/*
 * Base for binding classes. dirtyFlags records pending changes. requestRebind posts one runnable
 * to a main-thread Handler, and that runnable clears the pending flag and calls
 * executePendingBindings, which runs executeBindings only while dirty bits are set. mapViews walks
 * a layout tree once and fills slots from the root's layout tag, from binding_ tags and from an
 * id-to-slot table. It skips any subtree that already carries a binding.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.briverix.jellyvpn.R;

/**
 * Base of every data-binding class: holds the root, the dirty bits and the pending rebind.
 */
public abstract class ViewBindingBase {
    /**
     * Built when the class loads; posting here runs the rebind on the main thread whichever thread
     * asked for it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Object bindingComponent;
    public final View root;
    public long dirtyFlags;
    /**
     * Read and written only under this object's lock, like dirtyFlags in the methods below.
     */
    private boolean pendingRebind;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewBindingBase.this) {
                // The flag is cleared before binding, so a request made during
                // executePendingBindings schedules a new pass instead of being lost.
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    /** Pushes pending values into the views; a layout without variables only clears its bits. */
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules one rebind on the main thread; repeated requests before it runs are merged. */
    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        MAIN.post(rebindRunnable);
    }

    public static ViewBindingBase getBinding(View view) {
        // Reads the R.id.dataBinding tag. A null view, or a tag of any other type, gives null.
        Object binding = view != null ? view.getTag(R.id.dataBinding) : null;
        return binding instanceof ViewBindingBase ? (ViewBindingBase) binding : null;
    }

    /**
     * Collects the views of a layout into numBindings slots: the tagged root ("layout/x_N") at N,
     * views tagged "binding_N" at N, and views whose id viewsWithIds maps to a slot.
     */
    public static Object[] mapViews(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Slots that no view claims stay null. Every tag index and table value must be below
        // numBindings.
        Object[] bindings = new Object[numBindings];
        mapViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // A view that already carries a binding belongs to another binding, so neither it nor its
        // children are mapped here.
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        // Only the root's tag is read as a layout tag. For example, "layout/main_3" takes the
        // digits after the last underscore and gives slot 3.
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = tagIndex(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0) {
                // The first view to claim a slot keeps it. A later view with the same index is
                // ignored but still counts as bound, so its id is not consulted.
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_")) {
            // The digits start at index 8, the length of "binding_".
            int index = tagIndex(tag, 8);
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        // Ids are used only for views that no tag bound. View.NO_ID, or an id missing from the
        // table, gives -1 and no slot.
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            int index = id > 0 ? viewsWithIds.get(id, -1) : -1;
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int tagIndex(String tag, int start) {
        // start 0 comes from a tag with no underscore, because lastIndexOf gives -1. A start at
        // the end means no digits, and both cases return -1.
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            // Any non-digit rejects the whole suffix. For example, "binding_1a" gives -1 and
            // "binding_12" gives 12.
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
