package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What a DialogBuilder puts into its dialog. */
public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertParams(Context context) {
        this.context = context;
    }

    /** Brings values set under other names into the fields above, before the dialog is built. */
    public void prepare() {
    }
}
