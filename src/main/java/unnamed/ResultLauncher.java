package unnamed;

import android.app.Activity;

/**
 * Starts a contract's intent for a result; the activity hands the result to the callback.
 */
public final class ResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final PickImageContract contract;
    public final ScreenshotResultCallback callback;

    public ResultLauncher(Activity activity, int requestCode, PickImageContract contract, ScreenshotResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public final void launch(MediaPickRequest request, Object options) {
        activity.startActivityForResult(contract.createIntent(activity, request), requestCode);
    }
}
