/*
 * Wraps one FragmentTransaction begun on the given manager; add queues fragments, and
 * commitInternal commits them with reorderingAllowed applied only at commit time.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** One fragment transaction on a FragmentManager. */
public final class BackStack {
    public boolean reorderingAllowed;
    private final FragmentTransaction transaction;

    public BackStack(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    public void add(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
    }

    public int commitInternal(boolean allowStateLoss) {
        transaction.setReorderingAllowed(reorderingAllowed);
        // Returns the transaction's back-stack id; allowStateLoss lets the commit go ahead after
        // the activity's state is saved.
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
