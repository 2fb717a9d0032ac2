package unnamed;

import android.content.Context;

/** The app's material alert dialog. */
public class AlertDialog extends androidx.appcompat.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}
