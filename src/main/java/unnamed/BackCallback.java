package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * The activity's back callback. Back goes through LocalizedActivity.commitSafely; the enabled flag
 * reaches the dispatcher through enabledChangedListener.
 */
public final class BackCallback extends OnBackPressedCallback implements ActionSupplier {
    public final LocalizedActivity activity;
    public boolean enabled = true;
    public ActionSupplier enabledChangedListener = this;

    public BackCallback(LocalizedActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.commitSafely();
    }

    @Override
    public final Object call() {
        setEnabled(enabled);
        return null;
    }
}
