package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** Dialog helpers of the ad service's debug tools. */
public final class bd6 {
    public static AlertDialog.Builder k(Context context) {
        return new AlertDialog.Builder(context);
    }
}
