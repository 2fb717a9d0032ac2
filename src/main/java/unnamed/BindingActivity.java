package unnamed;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Activity bound to one data-binding layout. Result launchers registered here are run through
 * startActivityForResult; their request codes are their registration order, from 1.
 */
public abstract class BindingActivity extends LocalizedActivity {
    public final int layoutId;
    private final ArrayList<ResultLauncher> launchers = new ArrayList<>();

    public BindingActivity() {
        this(0);
    }

    public BindingActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    /** False for screens that must not get the keyboard-hiding touch listeners. */
    public boolean usesDefaultContentSetup() {
        return true;
    }

    @Override
    public boolean shouldAttachKeyboardHider() {
        return usesDefaultContentSetup() && super.shouldAttachKeyboardHider();
    }

    /** True when the screen handled back itself. */
    public boolean handleBackPress() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPress()) {
            super.onBackPressed();
        }
    }

    public final BindingActivity getBackHandler() {
        return this;
    }

    public final void handleBack() {
        onBackPressed();
    }

    public final ResultLauncher registerForResult(ScreenshotResultCallback callback, PickImageContract contract) {
        ResultLauncher launcher = new ResultLauncher(this, launchers.size() + 1, contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 1 && requestCode <= launchers.size()) {
            ResultLauncher launcher = launchers.get(requestCode - 1);
            launcher.callback.onResult(launcher.contract.parseResult(resultCode, data));
        }
    }
}
