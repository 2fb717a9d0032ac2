package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** Dialog helpers of the ad service's debug tools. */
public final class AdDebugDialogs {
    public static AlertDialog.Builder newAlertDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
