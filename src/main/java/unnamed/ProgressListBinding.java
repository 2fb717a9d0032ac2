/*
 * Binds a layout made of a list, an empty-state panel with a progress bar and a message, and a
 * check-status button. The static table gives mapBindings a slot for each view id, and the
 * constructor reads slots 1 to 5 into the view fields and slot 0 as the root FrameLayout.
 * dirtyFlags tracks pending work. The constructor sets it to 1 and calls postRebind.
 * hasPendingBindingsImpl reports any nonzero value. executeBindingsImpl only clears the flags, so
 * a binding pass sets no view values here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briverix.jellyvpn.R;

public final class ProgressListBinding extends AbstractDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FloatingActionButton checkStatusButton;
    public final TextView emptyMessage;
    public final ProgressBar emptyProgress;
    public final LinearLayout emptyState;
    public final RecyclerView rvList;
    public long dirtyFlags;
    public final FrameLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers must match the array indices cast in the constructor. A mismatch
        // would cast a view to the wrong type.
        sparseIntArray.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.empty_state, 2);
        sViewsWithIds.put(R.id.empty_progress, 3);
        sViewsWithIds.put(R.id.empty_message, 4);
        sViewsWithIds.put(R.id.check_status, 5);
    }

    public ProgressListBinding(View view) {
        super(null, view, 0);
        // The array size of 6 covers the root at index 0 plus the five mapped views.
        Object[] bindings = AbstractDataBinding.mapBindings(view, 6, sViewsWithIds);
        FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[5];
        TextView textView = (TextView) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        this.checkStatusButton = floatingActionButton;
        this.emptyMessage = textView;
        this.emptyProgress = progressBar;
        this.emptyState = linearLayout;
        this.rvList = recyclerView;
        // -1 sets every bit. It is replaced with 1 under the lock a few lines below.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.root = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This uses the same lock as executeBindingsImpl() and hasPendingBindingsImpl(), which read and reset dirtyFlags.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // postRebind() runs only after dirtyFlags is 1, so it starts with work pending.
        postRebind();
    }

    @Override // unnamed.AbstractDataBinding
    public final void executeBindingsImpl() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // unnamed.AbstractDataBinding
    public final boolean hasPendingBindingsImpl() {
        synchronized (this) {
            // Any set bit counts as pending. executeBindingsImpl() is the only place that clears them.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
